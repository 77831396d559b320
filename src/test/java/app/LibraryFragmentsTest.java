/*
 * Robolectric tests for library helpers: the asset, content Uri and byte array fetchers and their
 * cleanup, the drawable cross-fade factory, the checkbox tint list, the chip outline, a
 * SafeParcelable Scope reader and the crash reporter. Two helpers write SafeParcelable field
 * headers by hand and patch each size once the payload is written. A nested ContentProvider serves
 * a fixed file to the Uri fetcher.
 */
package app;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.zensatec.pakistan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import app.chip.ChipOutlineProvider;
import app.crash.CrashReporter;
import app.fetcher.AssetFdFetcher;
import app.fetcher.AssetStreamFetcher;
import app.fetcher.ByteArrayFetcher;
import app.fetcher.ContentUriFetcher;
import app.parcel.ScopeCreator;
import imageloader.transition.DrawableCrossFadeFactory;
import imageloader.transition.NoTransition;
import imageloader.transition.Transition;
import material.checkbox.MaterialCheckBox;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * Assets, resources and content provider lookups all come from this Robolectric application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void assetFetchersLoadAndCleanupCloses() throws Exception {
        // Both fonts must exist in the test assets; a read() result of 0 or more means at least
        // one byte came back.
        AssetStreamFetcher streamFetcher = new AssetStreamFetcher(context.getAssets(), "CarterOne.ttf");
        InputStream in = (InputStream) streamFetcher.loadData(Priority.NORMAL);
        assertTrue(in.read() >= 0);
        streamFetcher.cleanup();
        // A read after cleanup must throw, which shows cleanup closed the stream rather than just
        // dropping it.
        assertThrows(Exception.class, in::read);

        AssetFdFetcher fdFetcher = new AssetFdFetcher(context.getAssets(), "Montserrat_Regular.ttf");
        ParcelFileDescriptor fd = (ParcelFileDescriptor) fdFetcher.loadData(Priority.HIGH);
        assertTrue(fd.getFileDescriptor().valid());
        fdFetcher.cleanup();
        assertFalse(fd.getFileDescriptor().valid());
    }

    @Test
    public void contentUriAndByteArrayFetchers() throws Exception {
        // Registers the nested FileProvider, which shadows androidx's FileProvider by name in this
        // file, under the authority the Uri below uses.
        Robolectric.setupContentProvider(FileProvider.class, "app.test.files");
        Uri uri = Uri.parse("content://app.test.files/coins.txt");
        ContentUriFetcher uriFetcher = new ContentUriFetcher(context, uri);
        ParcelFileDescriptor fd = (ParcelFileDescriptor) uriFetcher.loadData(Priority.NORMAL);
        // Any path yields the provider's three-byte file, so the size is 3.
        assertEquals(3, fd.getStatSize());
        uriFetcher.cleanup();
        assertFalse(fd.getFileDescriptor().valid());

        ByteArrayFetcher bytes = new ByteArrayFetcher(new byte[]{7, 8, 9}, "bytes-1");
        InputStream in = (InputStream) bytes.loadData(Priority.LOW);
        assertEquals(7, in.read());
        assertEquals(8, in.read());
    }

    @Test
    public void crossFadeFactory() {
        DrawableCrossFadeFactory<Drawable> factory = new DrawableCrossFadeFactory<>();
        assertSame(NoTransition.NO_TRANSITION, factory.build(true, false));

        ImageView showing = new ImageView(context);
        showing.setImageDrawable(new ColorDrawable(Color.RED));
        // With a drawable already showing, the transition returns true and replaces it with a
        // TransitionDrawable.
        assertTrue(factory.build(false, false).transition(new ColorDrawable(Color.BLUE), new ImageTarget(showing)));
        assertTrue(showing.getDrawable() instanceof TransitionDrawable);

        ImageView cached = new ImageView(context);
        Transition<Drawable> fromCache = factory.build(false, true);
        // A true second flag gives a transition that returns false and instead starts a 300 ms
        // AlphaAnimation on the view.
        assertFalse(fromCache.transition(new ColorDrawable(Color.BLUE), new ImageTarget(cached)));
        assertTrue(cached.getAnimation() instanceof AlphaAnimation);
        assertEquals(300, cached.getAnimation().getDuration());

        ImageView empty = new ImageView(context);
        // An empty view gets neither an animation nor the new drawable, and the call returns
        // false.
        assertFalse(factory.build(false, false).transition(new ColorDrawable(Color.BLUE), new ImageTarget(empty)));
        assertNull(empty.getAnimation());
        assertNull(empty.getDrawable());
    }

    @Test
    public void materialCheckBoxTintList() {
        ContextThemeWrapper themed = new ContextThemeWrapper(context, R.style.AppTheme);
        MaterialCheckBox box = new MaterialCheckBox(themed, null);

        box.setUseMaterialThemeColors(true);
        assertNotNull(box.getButtonTintList());
        int accent = themed.getResources().getColor(androidx.appcompat.R.color.accent_material_light, null);
        int checked = android.R.attr.state_checked, enabled = android.R.attr.state_enabled;
        // The enabled and checked state must match the theme's light accent color.
        assertEquals(accent, box.getButtonTintList().getColorForState(new int[]{enabled, checked}, 0));
        // 54% black over the white surface
        assertEquals(0xFF757575, box.getButtonTintList().getColorForState(new int[]{enabled}, 0));

        box.setUseMaterialThemeColors(false);
        assertNull(box.getButtonTintList());
    }

    @Test
    public void chipOutlineProvider() {
        Chip chip = new Chip(context);
        ChipOutlineProvider provider = new ChipOutlineProvider(chip);
        Outline none = new Outline();
        provider.getOutline(chip, none);
        // Without a chip drawable, the provider must leave the outline at alpha 0.
        assertEquals(0f, none.getAlpha(), 0f);

        chip.chipDrawable = new ChipDrawable(Color.GRAY);
        chip.chipDrawable.setBounds(0, 0, 120, 40);
        Outline outline = new Outline();
        provider.getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        // The outline must be a rectangle matching the drawable's 120 by 40 bounds exactly.
        assertEquals(new Rect(0, 0, 120, 40), rect);
        assertEquals(20f, outline.getRadius(), 0f);
    }

    @Test
    public void scopeCreatorReadsSafeParcelableLayout() {
        Parcel parcel = Parcel.obtain();
        // The object header uses the long form, so its size is filled in when the last end() call
        // runs.
        int object = begin(parcel, 0x4F45);
        // A short header packs the size into the high 16 bits and the field id into the low 16
        // bits, so (4 << 16) | 1 is 0x00040001, meaning field 1 holding 4 bytes.
        parcel.writeInt((4 << 16) | 1); // version code, short header
        parcel.writeInt(3);
        // Field 9 holds a long that neither asserted value comes from, so the creator has to step
        // over its 8 bytes by the stored size to reach field 2.
        int unknown = begin(parcel, 9);
        parcel.writeLong(42L);
        end(parcel, unknown);
        int uri = begin(parcel, 2);
        parcel.writeString("https://www.googleapis.com/auth/games");
        end(parcel, uri);
        end(parcel, object);
        parcel.setDataPosition(0);

        Scope scope = (Scope) new ScopeCreator().createFromParcel(parcel);
        assertEquals(3, scope.versionCode);
        assertEquals("https://www.googleapis.com/auth/games", scope.scopeUri);
        // Ending exactly at dataSize shows the creator consumed the whole object, including the
        // extra field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void crashReporter() {
        // With a real context the report returns false and logs nothing under CrashUtils.
        assertFalse(CrashReporter.reportToDropBox(context, new IllegalStateException("boom")));
        assertTrue(ShadowLog.getLogsForTag("CrashUtils").isEmpty());
        assertFalse(CrashReporter.reportToDropBox(null, null));
        // With a null context and a null exception it still returns false, and its first log line
        // under that tag is the failure message.
        assertEquals("Error adding exception to DropBox!", ShadowLog.getLogsForTag("CrashUtils").get(0).msg);
    }

    /** Writes a SafeParcelable field header with its size left open; returns where the size goes. */
    private static int begin(Parcel parcel, int fieldId) {
        // Setting the high 16 bits to 0xFFFF marks the long header form, where the size follows as
        // its own int; the 0 holds that place until end().
        parcel.writeInt(0xFFFF0000 | fieldId);
        parcel.writeInt(0);
        // The returned position is where the payload starts, four bytes past the size slot.
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Jumps back to the size slot just before the payload, writes the payload length, then
        // returns to the end. For example, field 9's long gives 8.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** An image view's Glide target, as the transitions take it. */
    private static class ImageTarget extends DrawableImageViewTarget implements Transition.TransitionTarget {
        /**
         * ImageTarget adds no code, so DrawableImageViewTarget must already provide what
         * TransitionTarget requires for this to compile.
         */
        ImageTarget(ImageView view) {
            super(view);
        }
    }

    /** Serves a three-byte file for any content Uri. */
    public static class FileProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Each open makes a fresh temp file holding bytes 1, 2 and 3, opened read-only.
                File file = File.createTempFile("coins", ".txt");
                Files.write(file.toPath(), new byte[]{1, 2, 3});
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // The IOException is rethrown unchecked because openFile as declared here throws
                // no checked exception.
                throw new IllegalStateException(e);
            }
        }
        /**
         * The remaining provider methods are stubs that return null or 0.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
