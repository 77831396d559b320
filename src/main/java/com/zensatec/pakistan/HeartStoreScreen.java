/*
 * Runs a heart shop screen: it lays out the shop's ad views through SplashLaunchActivity helpers,
 * fills a ListView with a fixed list of six StoreItem packs, and shows the coin balance read from
 * CoinManager. Tapping a pack image opens a confirm dialog whose OK and Cancel buttons are handled
 * by HeartPurchaseListener and HeartStoreDismissListener, both given this activity. The static
 * handler routes messages to HeartStoreHandler while the screen is open. The back key is disabled,
 * so the close button is the only way out, and it clears the handler before leaving.
 */
package com.zensatec.pakistan;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import utils.CoinManager;
import utils.StoreItem;
import utils.SoundManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.listeners.HeartPurchaseListener;
import app.listeners.HeartStoreDismissListener;
import app.listeners.HeartStoreHandler;

public class HeartStoreScreen extends AppCompatActivity implements View.OnClickListener  {
    public TextView coinText;
    public TextView titleText;
    public Button closeButton;

    public List<StoreItem> packList;
    /**
     * Static, so it is reachable through the class name; in this file it is set near the end of
     * onCreate and cleared by the close button.
     */
    public static Handler handler;

    //Views
    public ListView packListView;
    public PackAdapter adapter;

    public Typeface titleFont;
    public Typeface bodyFont;
    /**
     * Holds the dialog from the most recent pack tap; each tap replaces it with a fresh Dialog.
     */
    public Dialog purchaseDialog;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_heart_store_screen);
        SplashLaunchActivity.checkBalance(this);

        SplashLaunchActivity.loadBanner(this,
                findViewById(R.id.btm10),
                findViewById(R.id.ads2),
                findViewById(R.id.bannerads));

        RecyclerView nativeAdList = findViewById(R.id.nativemopub);
        SplashLaunchActivity.loadShimmerAd(this,
                findViewById(R.id.shimmer_300),
                findViewById(R.id.fl_adplaceholder),
                findViewById(R.id.banner_image),
                findViewById(R.id.qurekanative),
                findViewById(R.id.nativeAds),
                findViewById(R.id.sNativeAds),
                findViewById(R.id.max_native_ad_layout));

        //Get Views
        coinText = findViewById(R.id.txtCoin);
        titleText = findViewById(R.id.lblScreenTitle);
        closeButton = findViewById(R.id.btnClose);

        packListView = findViewById(R.id.recycler_view);

        // A null divider removes the default line drawn between list rows.
        packListView.setDivider(null);

        packList = new ArrayList<>();
        // The adapter keeps a reference to packList rather than a snapshot, so the packs added
        // below are what it shows once setAdapter runs.
        adapter = new PackAdapter(packList);
        //Set Fonts
        titleFont = Typeface.createFromAsset(getAssets(),"CarterOne.ttf");
        bodyFont = Typeface.createFromAsset(getAssets(), "Montserrat_Regular.ttf");
        coinText.setTypeface(titleFont);
        titleText.setTypeface(titleFont);
        // Each pack pairs a drawable with two amounts that StoreItem keeps; the adapter and dialog
        // read them back as price and hearts.
        StoreItem pack1 = new StoreItem(R.drawable.pack_1,100,10);
        StoreItem pack2 = new StoreItem(R.drawable.pack_2,500,55);
        StoreItem pack3 = new StoreItem(R.drawable.pack_3,1000,115);
        StoreItem pack4 = new StoreItem(R.drawable.pack_4,2000,235);
        StoreItem pack5 = new StoreItem(R.drawable.pack_5,5000,600);
        StoreItem pack6 = new StoreItem(R.drawable.pack_6,10000,1210);

        packList.add(pack1);
        packList.add(pack2);
        packList.add(pack3);
        packList.add(pack4);
        packList.add(pack5);
        packList.add(pack6);
        packListView.setAdapter(adapter);
        //Set Listeners
        closeButton.setOnClickListener(this);

        // Built only after every view and the pack list are set up; HeartStoreHandler receives
        // this activity.
        handler = new Handler(new HeartStoreHandler(this));

        updateCoinText();

    }

    public final void updateCoinText(){
        // Concatenating with "" turns the int count into text; passing the bare int would make
        // setText look it up as a string resource id.
        coinText.setText(""+ CoinManager.getCoins(this));
    }

    @Override
    public void onBackPressed() { }

    @Override
    public void onClick(View v) {
        SoundManager.playClick();

       if(v==closeButton){
            // The static handler is cleared first; super.onBackPressed then skips the empty
            // override above and finishes the activity.
            handler = null;
            super.onBackPressed();
        }
    }

    /**
     * Inner class bound to this activity: it uses the activity's fonts and dialog field and passes
     * HeartStoreScreen.this to the click listeners.
     */
    public class PackAdapter extends BaseAdapter {

        public List<StoreItem> packs;
        /**
         * One holder field serves every getView call; it is overwritten with the holder of the row
         * currently being bound.
         */
        public ViewHolder holder;
        public PackAdapter(List<StoreItem> packs){
            this.packs = packs;
        }

        @Override
        public int getCount() {
            return packs.size();
        }

        @Override
        public Object getItem(int position) {
            return packs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A row is inflated and its ImageView looked up only when there is no recycled view;
            // recycled rows get the cached holder back from the tag.
            if(view==null){
                view = LayoutInflater.from(HeartStoreScreen.this).inflate(R.layout.spin_heart_pack, null);
                holder = new ViewHolder();
                holder.packImage = view.findViewById(R.id.heartImage);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }

            final StoreItem item = packs.get(position);

           // Packs with a price of 0 get no image loaded and their image view is hidden; others
           // have the drawable resource loaded by Glide.
           if(item.price!=0) {
               Glide.with(getApplicationContext())
                       .load(item.imageRes).into(holder.packImage);
           }else{
               holder.packImage.setVisibility(View.GONE);
           }

            // The listener is attached again on every bind and captures this row's final item, so
            // a recycled row opens the dialog for the pack it now shows.
            holder.packImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.playClick();
                    //Show Dialog
                    purchaseDialog = new Dialog(HeartStoreScreen.this);
                    purchaseDialog.setContentView(R.layout.spin_pack_purchase_alert);

                    //Set Fonts on TextViews
                    TextView titleLabel = purchaseDialog.findViewById(R.id.txtTitle);
                    titleLabel.setTypeface(titleFont);
                    TextView body = purchaseDialog.findViewById(R.id.txtmsg);
                    body.setTypeface(bodyFont);

                    // Worked example: a pack with hearts 55 and price 500 shows "this pack give 55
                    // heart", then "only 500 coin.", then the closing line, separated by the
                    // embedded line breaks.
                    body.setText("this pack give "+item.hearts+" heart \n only "+item.price+" coin. \n this is happy deal for you ");
                    //Set Click Listeners
                    Button okButton = purchaseDialog.findViewById(R.id.btnOk);
                    // Both listeners get the activity; the OK listener also gets the tapped item,
                    // so the purchase uses this row's pack.
                    okButton.setOnClickListener(new HeartPurchaseListener(HeartStoreScreen.this, item));
                    Button cancelButton = purchaseDialog.findViewById(R.id.btnCancle);
                    cancelButton.setOnClickListener(new HeartStoreDismissListener(HeartStoreScreen.this));
                    // A transparent window background leaves only the layout's own shapes visible
                    // instead of the default dialog frame.
                    purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    purchaseDialog.show();
                }
            });

            return view;
        }

    }

    public class ViewHolder{
        public ImageView packImage;
    }
}
