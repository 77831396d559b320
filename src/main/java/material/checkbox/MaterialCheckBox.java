/*
 * A checkbox that can tint its button with colors derived from the Material theme. The constructor
 * wraps the context in the checkbox theme overlay and applies any explicit buttonTint. It also
 * reads the useMaterialThemeColors flag. On attach the flag applies the theme tint only when no
 * button tint is set, so an explicit tint takes precedence. The derived tint list is built once
 * and cached in themeTintList.
 */
package material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.applovin.sdk.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * ColorStateList picks the first row that matches the view's state. Each row here pairs with
     * the color at the same index in getMaterialThemeColorsTintList.
     */
    public static final int[][] stateList =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, // checked
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // unchecked
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, // disabled checked
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked} // disabled unchecked
            };
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        // The context is wrapped before reaching super so the overlay theme already applies to the
        // attributes the superclass reads.
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, com.zensatec.pakistan.R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);

        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs,
                com.zensatec.pakistan.R.styleable.MaterialCheckBox, R.attr.checkboxStyle,
                com.zensatec.pakistan.R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        if (attributes.hasValue(com.zensatec.pakistan.R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(
                    themedContext, attributes, com.zensatec.pakistan.R.styleable.MaterialCheckBox_buttonTint));
        }

        useMaterialThemeColors = attributes.getBoolean(
                com.zensatec.pakistan.R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // recycle returns the TypedArray to the framework, so no attribute may be read from it
        // afterwards.
        attributes.recycle();
    }

    /**
     * Each color is the named theme color layered over colorSurface at a given alpha. Enabled
     * checked uses colorControlActivated at full strength. Enabled unchecked uses colorOnSurface
     * at 0.54, and both disabled states use it at 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int[][] states = stateList;
            int[] colors = new int[states.length];
            int colorControlActivated =
                    MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this,
                    com.zensatec.pakistan.R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this,
                    com.zensatec.pakistan.R.attr.colorOnSurface);

            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.00f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            themeTintList = new ColorStateList(states, colors);
        }
        return themeTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The null check keeps a tint applied from buttonTint in the constructor from being
        // overwritten by the theme colors.
        if (useMaterialThemeColors
                && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false sets the button tint list to null rather than restoring any tint set before.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
