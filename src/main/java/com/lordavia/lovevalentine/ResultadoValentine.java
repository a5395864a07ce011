/*
 * Shows the love-test result screen. It reads two names and a percentage from the launching
 * Intent's extras and shows them in a custom font over a background sized to the screen. It picks
 * a phrase according to which band the percentage falls in. It also requests an Amazon banner and
 * shows a StartApp slider, and the AmazonBannerAdListener callbacks decide which banner the postAd
 * layout sits below. The StartApp ad is resumed and paused with the activity, and the Amazon ad
 * view is destroyed with it.
 */
package com.lordavia.lovevalentine;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.lordavia.lovevalentine.util.Graphics;
import com.facebook.UiLifecycleHelper;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.util.Locale;

public class ResultadoValentine extends Activity{
	private AdLayout adView;
	/**
	 * Built while the activity's fields are initialised, and driven by the onResume and onPause
	 * overrides below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
    private final static String LOG_TAG = "RV";
	private UiLifecycleHelper uiHelper;
	private String language_code;
	private Drawable drawable;
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.resultados);
        ////Start ADS
        // Set up the Amazon banner ad and the StartApp slider
    	adView = (AdLayout) findViewById(R.id.ad_view);
        // The listener is set before the ad is requested so that the load outcome reaches it and
        // can rearrange the layout.
        adView.setListener(new AmazonBannerAdListener());
        loadBannerAd();
        StartAppAd.showSlider(this);
        
        ////FaceBook
		uiHelper = new UiLifecycleHelper(this, null);
		// The helper is created with a null callback and is given the saved state.
		uiHelper.onCreate(savedInstanceState);
        
        language_code = Locale.getDefault().getLanguage();
        // Any default language other than English, Spanish, Russian, Portuguese or Italian falls
        // back to "en".
        if(!language_code.equals("en") && !language_code.equals("es") && !language_code.equals("ru") && !language_code.equals("pt") && !language_code.equals("it")) 
        	language_code = "en";   
        
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		
        try{
        	// The background is decoded by the Graphics helper, which is given the screen's pixel
        	// height and width.
        	drawable = new BitmapDrawable(getResources(), Graphics.decodeSampledBitmapFromResource(getResources(), R.drawable.result_background, metrics.heightPixels, metrics.widthPixels));
        	mainLayout.setBackgroundDrawable(drawable);
        } catch(OutOfMemoryError ex){
			// If decoding runs out of memory, a plain colour replaces the image so the screen
			// still gets a background.
			mainLayout.setBackgroundColor(getResources().getColor(R.color.rojo_inicio));
        }
        
        TextView tvAmorCalc = (TextView) findViewById(R.id.tvAmorCalc);
        TextView tvFrase = (TextView) findViewById(R.id.tvFrase);
        TextView tvNombre1 = (TextView) findViewById(R.id.tvNombre1);
        TextView tvNombre2 = (TextView) findViewById(R.id.tvNombre2);

        // The extras must hold "nombre1", "nombre2" and "resultado", and "resultado" must be a
        // decimal integer string, or parseInt below throws NumberFormatException.
        Bundle extras = getIntent().getExtras();

	    String nombre1 = extras.getString("nombre1");
	    String nombre2 = extras.getString("nombre2");
	        
	    tvNombre1.setText(nombre1);
	    tvNombre2.setText(nombre2);
	    
	    String calculo = extras.getString("resultado");
	    tvAmorCalc.setText(calculo + "%");
	    
	    int resultNumero = Integer.parseInt(calculo);
	    // Each branch covers four points. For example, 73 falls in 72–75 and shows porcentaje75.
	    // Values below 60 or above 100 match no branch and leave tvFrase with its layout text.
	    if( resultNumero >= 60 && resultNumero <= 63){
	    	tvFrase.setText(R.string.porcentaje63);
	    } else if( resultNumero >= 64 && resultNumero <= 67 ){
	    	tvFrase.setText(R.string.porcentaje67);
	    } else if( resultNumero >= 68 && resultNumero <= 71 ){
	    	tvFrase.setText(R.string.porcentaje71);
	    } else if( resultNumero >= 72 && resultNumero <= 75 ){
	    	tvFrase.setText(R.string.porcentaje75);
	    } else if( resultNumero >= 76 && resultNumero <= 79 ){
	    	tvFrase.setText(R.string.porcentaje79);
	    } else if( resultNumero >= 80 && resultNumero <= 83 ){
	    	tvFrase.setText(R.string.porcentaje83);
	    } else if( resultNumero >= 84 && resultNumero <= 87 ){
	    	tvFrase.setText(R.string.porcentaje87);
	    } else if( resultNumero >= 88 && resultNumero <= 91 ){
	    	tvFrase.setText(R.string.porcentaje91);
	    } else if( resultNumero >= 92 && resultNumero <= 95 ){
	    	tvFrase.setText(R.string.porcentaje95);
	    } else if( resultNumero >= 96 && resultNumero <= 99 ){
	    	tvFrase.setText(R.string.porcentaje99);
	    } else if( resultNumero == 100 ){
	    	tvFrase.setText(R.string.porcentaje100);
	    }
	    
	    Typeface fuenteAmor = Typeface.createFromAsset(getAssets(),"fonts/font.ttf");
	        
	    tvAmorCalc.setTypeface(fuenteAmor);
	    tvFrase.setTypeface(fuenteAmor);
	    tvNombre1.setTypeface(fuenteAmor);
	    tvNombre2.setTypeface(fuenteAmor);
    }
    
	@Override
	public void onResume(){
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause(){
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Releases the Amazon ad view when the activity ends.
		adView.destroy();
	}
	
	public void loadBannerAd(){
		// Create an ad request.
        AdTargetingOptions adOptions = new AdTargetingOptions();
        
        // Set geolocation to true for this ad request.
        adOptions.enableGeoLocation(true);
        
        adView.loadAd(adOptions);
	}
	
	class AmazonBannerAdListener extends DefaultAdListener{
		
	    @Override
	    public void onAdLoaded(Ad ad, AdProperties adProperties) {
	        Log.i(LOG_TAG, adProperties.getAdType().toString() + " ad loaded successfully.");
	        
	        // Once the Amazon ad is loaded, the StartApp banner is hidden and postAd is anchored
	        // below ad_view, so no gap is left where the hidden banner was.
	        Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
	        startAppBanner.hideBanner();
	        
	        /////Para ajusfar la cabecera sin que quede un hueco
	        RelativeLayout.LayoutParams buttonParameters = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.MATCH_PARENT, 
	                RelativeLayout.LayoutParams.WRAP_CONTENT);
	            buttonParameters.addRule(RelativeLayout.BELOW, R.id.ad_view);
	            LinearLayout botonCompartir = (LinearLayout) findViewById(R.id.postAd);
	            botonCompartir.setLayoutParams(buttonParameters);
	    }
	 
	    @Override
	    public void onAdFailedToLoad(Ad ad, AdError error) {
	        Log.w(LOG_TAG, "Ad failed to load. Code: " + error.getCode() + ", Message: " + error.getMessage());

	        RelativeLayout.LayoutParams buttonParameters = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.MATCH_PARENT, 
	                RelativeLayout.LayoutParams.WRAP_CONTENT);
	            // When the Amazon ad fails, postAd is anchored below the StartApp banner, which
	            // stays visible.
	            buttonParameters.addRule(RelativeLayout.BELOW, R.id.startAppBanner);
	            LinearLayout botonCompartir = (LinearLayout) findViewById(R.id.postAd);
	            botonCompartir.setLayoutParams(buttonParameters);
	    }

	    @Override
	    public void onAdExpanded(Ad ad) {
	        Log.i(LOG_TAG, "Ad expanded.");
	    }
	 
	    @Override
	    public void onAdCollapsed(Ad ad) {
	        Log.i(LOG_TAG, "Ad collapsed.");
	    }
	}
}
