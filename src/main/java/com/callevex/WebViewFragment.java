/*
 * Shows bundled HTML pages and saved bookmarks in a WebView whose start URL is picked in
 * onCreateView from whichever known argument key is present, then loaded through Setup_Webview.
 * MyWebViewClient keeps every link inside the same WebView, records pages under the liturgy
 * reading-schedule folder, and restores a bookmark's scroll offset once its page finishes.
 * onBackPressed walks a per-key hierarchy: it steps from a chapter page to its book index, from an
 * index back to a list fragment in content_frame, or finishes the activity. The add-bookmark
 * dialog stores the current URL and scroll through MyDatabaseHandler, which is opened in
 * onCreateView and closed in onDestroyView. The static myWebView is the state shared by every
 * method here.
 */
package com.callevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class WebViewFragment extends Fragment {	

    public static final String TAG = WebViewFragment.class.getSimpleName();
    
    
    
	View rootView; 
	/**
	 * Static, so it is shared by all instances: each onCreateView overwrites it, and every method
	 * here acts on the most recently created WebView rather than on this instance's own view.
	 */
	static WebView myWebView ;
	public static WebView mywebView_global;
	   WebSettings webSettings;
	   /**
	    * True only while a bookmarked page is shown; onPageFinished reads it to restore the scroll
	    * and then clears it, and onBackPressed takes its bookmark branch while it is set.
	    */
	   Boolean Ucitano_sa_obelezivaca=false; 
	 private static final int TEXT_ID = 0;
	 private static final int DLG_EXAMPLE1 = 0;
	 private MyDatabaseHandler mDbHelper;
	 /**
	  * Row id of the opened bookmark; it is read again from the database inside the delayed scroll
	  * runnable, not just here.
	  */
	 int ID_BOOKMARKS;
	 /**
	  * Stores the URL under the caller's key, so the containsKey chain in onCreateView only routes
	  * it when the key is one of the names it checks. For example, ("Kanoni", url) sets
	  * link_za_webview to url and webviewfragmentkey to "Kanoni". An unrecognised key leaves both
	  * strings at their previous values.
	  */
	 public static WebViewFragment newInstance(String key, String loadurl) {
	        WebViewFragment fragment = new WebViewFragment();
	        fragment.key=key;
	        fragment.loadurl=loadurl;
	        Bundle args = new Bundle();
	        args.putString(key, loadurl);
	        fragment.setArguments(args);
	        return fragment;
	    }
	 /**
	  * No arguments are set, so onCreateView skips the whole loading block and returns the view
	  * with nothing loaded.
	  */
	 public static WebViewFragment newInstance() {
	    	WebViewFragment fragment = new WebViewFragment();	        
	        return fragment;
	    }
	 
	 String key,loadurl;
	 int seakprogress=0;
	 Bundle extras; 
 @Override
 public void onActivityCreated(Bundle savedInstanceState) {
     super.onActivityCreated(savedInstanceState);
     // A retained instance survives configuration changes: onDestroy is not called then, and
     // fields such as webviewfragmentkey keep their values while onCreateView runs again with a
     // new view.
     setRetainInstance(true); 
 }
 
 
 @Override
 public void onSaveInstanceState(Bundle outState) {
 
     super.onSaveInstanceState(outState);

     // Needs myWebView to be non-null, that is, onCreateView has run and onDestroy has not yet
     // cleared the static.
     outState.putInt("EXTRA_SCROLL_POSITION", myWebView.getScrollY());

 }
 private TitleNavigationAdapter adapter; 
 private ArrayList<SpinnerNavItem> navSpinner;
 
 
 /**
  * Start URL of this screen; the Akatisti back branch reloads it, and it keeps its old value when
  * a bookmark's link is empty.
  */
 String link_za_webview="";
 /**
  * Selects the onBackPressed behaviour; it stays empty for bookmark launches and may be rewritten
  * to "OProgramu" by the final back branch.
  */
 String webviewfragmentkey="";
/**
 * Holds the last URL under the reading-schedule folder that onPageStarted saw.
 */
String link_od_rasporeda_citanja_svetog_pisma="";
String raspored_citanja_Sv_Jev_na_Lit="";
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

    	 rootView    = inflater.inflate(R.layout.webview_layout, container, false);

        myWebView = rootView.findViewById(R.id.mywebview);
        // The static reference is replaced by every new view, so it points to the most recently
        // created WebView until that fragment is destroyed.
        mywebView_global=myWebView;
		// Fields set through this MainActivity object mark that a WebView is showing;
		// onBackPressed writes the opposite values before swapping in a list fragment.
		MainActivity app=new MainActivity();
		app.ucitano_gde_ima_webview="webview";
        app.opcija_koja_ima_webwiew=true;
        webSettings = myWebView.getSettings();
        myWebView.setWebViewClient(new MyWebViewClient());
        myWebView.setVerticalScrollBarEnabled(true);
        myWebView.setHorizontalScrollBarEnabled(false);
        myWebView.setScrollbarFadingEnabled (false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);  
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        myWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); 
        // clear the cache and history of the web view
        myWebView.clearCache(true);
        myWebView.clearHistory();
        
        // Records the text size before any ChangeTextSizeWebView call alters the settings.
        fontsizepocetno=webSettings.getTextSize();
	      
      // Each new view opens its own handle; onDestroyView closes it.
      mDbHelper = new MyDatabaseHandler(this.getActivity().getApplicationContext());
  	 mDbHelper.open();
  	
  	Bundle args = getArguments();
    if(args != null) {

  	  // The bookmark key is checked first, so it wins when several keys are present. If the stored
  	  // link is empty, nothing is assigned and the flag stays false.
  	  if(args.containsKey("Otvoriobelezivacuwebviewu"))
  		{
  		  ID_BOOKMARKS=getArguments().getInt("Otvoriobelezivacuwebviewu");
  	    	 Bookmarks saved_bookmark= mDbHelper.GetBookmark(ID_BOOKMARKS);
  	    	 String link=saved_bookmark.getLink();
  	    	 if(!link.equals(""))
  	    	 {
  	    		link_za_webview=link;
  	    		 
  	    		 app.check=1;
  	    		String naslov=saved_bookmark.getNaslovobelezivaca();
  	  	    	Calendar cal; 
  	  	    	cal=Calendar.getInstance(); 
  	  	    	int day=cal.get(Calendar.DAY_OF_MONTH); 
  	  	    	// Calendar.MONTH is zero-based, hence the +1. No part is zero-padded, so month
  	  	    	// index 2 with hour 9 and minute 7 gives "-3-" and "9:7".
  	  	    	int month=cal.get(Calendar.MONTH)+1; 
  	  	    	int year= cal.get(Calendar.YEAR); 
  	  	    	
  	  	    	int hours = cal.get(Calendar.HOUR_OF_DAY); // 24 hour clock
  	  	    	
  	  	    	int minutes = cal.get(Calendar.MINUTE);
  	  	    	int seconds = cal.get(Calendar.SECOND);
  	  	    	
  	  	   
  	  	    	 // Each time a bookmark is opened, its visit count goes up by one.
  	  	    	 int najvise_posecivana=saved_bookmark.getNajvise_posecivana()+1;
  	  	    	String datum=year+"-"+month +"-"+day+" "+ hours + ":" + minutes + ":" + seconds ;
  	  	    	// Same id, title, link and saved scroll; only the timestamp and the count change
  	  	    	// before the row is written back.
  	  	    	Bookmarks mybookmark=new Bookmarks(ID_BOOKMARKS,naslov,link,datum,najvise_posecivana,"WebViewFragment",saved_bookmark.getScrollY() );
  	  	    	mDbHelper.editBookmarks(mybookmark);
  	  	    	
  	  	    	// Makes onPageFinished scroll to the saved offset after this load.
  	  	    	Ucitano_sa_obelezivaca=true;
  	  	    	
  	    	 }
  	    	 
  		}
  		else	if(args.containsKey("RazneMolitve"))
  		{
  			link_za_webview=args.getString("RazneMolitve");
  			webviewfragmentkey="RazneMolitve";
  		}
  		else if(args.containsKey("DataOMolitvi"))
  		{
  			link_za_webview=args.getString("DataOMolitvi");
  			webviewfragmentkey="DataOMolitvi";
  		}
  		else if(args.containsKey("OPsaltiru"))
  		{
  			link_za_webview=args.getString("OPsaltiru");
  			webviewfragmentkey="OPsaltiru";
  		}
  		else if(args.containsKey("Psaltir"))
  		{
  			link_za_webview=args.getString("Psaltir");
  			webviewfragmentkey="Psaltir";
  		}
  		else if(args.containsKey("Akatisti"))
  		{
  			link_za_webview=args.getString("Akatisti");
  			webviewfragmentkey="Akatisti";
  		}
  		else if(args.containsKey("DataAkatisti"))
  		{
  			link_za_webview=args.getString("DataAkatisti");
  			webviewfragmentkey="DataAkatisti";
  		}
  		else if(args.containsKey("Kanoni"))
  		{
  			link_za_webview=args.getString("Kanoni");
  			webviewfragmentkey="Kanoni";
  		}
  		else if(args.containsKey("OKanonima"))
  		{
  			link_za_webview=args.getString("OKanonima");
  			webviewfragmentkey="OKanonima";
  		}
  		
  		else if(args.containsKey("Tropoari"))
  		{
  			link_za_webview=args.getString("Tropoari");
  			webviewfragmentkey="Tropoari";
  		}
  		else if(args.containsKey("OPrologu"))
  		{
  			link_za_webview=args.getString("OPrologu");
  			webviewfragmentkey="OPrologu";
  		}
  		else if(args.containsKey("ZitijaSvetih"))
  		{
  			link_za_webview=args.getString("ZitijaSvetih");
  			webviewfragmentkey="ZitijaSvetih";
  		}
  		else if(args.containsKey("RazneKnjige"))
  		{
  			// Reset first so that a previous value on a retained instance does not carry over.
  			// This argument is compared with literal spaces, while onPageStarted compares the
  			// loaded URL with %20.
  			raspored_citanja_Sv_Jev_na_Lit="";
  			link_za_webview=args.getString("RazneKnjige");
  			if(link_za_webview.startsWith("file:///android_asset/Content/Knj.ige/Citanje.Svetog Pisma na Liturgijama/"))
  			{
  				raspored_citanja_Sv_Jev_na_Lit="raspored_citanja_Sv_Jev_na_Lit";
  				link_od_rasporeda_citanja_svetog_pisma="";
  			}
  			webviewfragmentkey="RazneKnjige";
  		}
  		else if(args.containsKey("RacunanjeDatumaPostova"))
  		{
  			link_za_webview=args.getString("RacunanjeDatumaPostova");
  			webviewfragmentkey="RacunanjeDatumaPostova";
  		}
  		else if(args.containsKey("ProracundatumaVaskrsa"))
  		{
  			link_za_webview=args.getString("ProracundatumaVaskrsa");
  			webviewfragmentkey="ProracundatumaVaskrsa";
  		}
  		else if(args.containsKey("OProgramu"))
  		{
  			link_za_webview=args.getString("OProgramu");
  			webviewfragmentkey="OProgramu";
  		}
  		else if(args.containsKey("Rasporedcitanjajevandjelja"))
  		{
  			link_za_webview=args.getString("Rasporedcitanjajevandjelja");
  			webviewfragmentkey="Rasporedcitanjajevandjelja";
  		}

  		
    	app.pozicija_za_navigaciju=2;
    	
    	
    	app.webviewfragmentdata=link_za_webview;
    	app.webviewfragmentkey=webviewfragmentkey;
  		// Also runs with the previous or empty link when no key matched.
  		Setup_Webview(link_za_webview);
  		
    }   
    return rootView;
    }
    
    

    
    /**
     * Saves the current page as a new bookmark under the typed title. The URL and scroll are read
     * when OK is tapped, not when the dialog opens. An empty title is not saved and shows the
     * error dialog instead. A toast reports whether addBookmark succeeded.
     */
    public void Show_Alert_Dialog_with_input_text(String title, String message)
 	{	
 		AlertDialog.Builder alert = new AlertDialog.Builder(this.getActivity());
 		alert.setTitle(title);  
 		alert.setMessage(message);
 		final EditText input = new EditText(this.getActivity());
 		input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
 	       
 		input.setId(TEXT_ID);
 		alert.setView(input);
 		    alert.setPositiveButton("Уреду", new DialogInterface.OnClickListener() {
 		      @Override
 		      public void onClick(DialogInterface dialog, int which) {
 		        String naslov = input.getText().toString();
 		       // The button has already closed this dialog, so after the error the user must open
 		       // it again.
 		       if(naslov.equals(""))
 		       {
 		    	   Show_Alert_Dialog("Унесите наслов!");
 		       }
 		       else
 		       {

				String Link_WebView=myWebView.getUrl();
  	        	  Calendar cal = Calendar.getInstance(); // creates calendar
  	        	 
  	        	  int day=cal.get(Calendar.DAY_OF_MONTH);

  	        	  int month=cal.get(Calendar.MONTH)+1;

  	        	  int year= cal.get(Calendar.YEAR);

  	        	 
  	        	  int hours = cal.get(Calendar.HOUR_OF_DAY); // 24 hour clock
  	        	 
  	        	  int minutes = cal.get(Calendar.MINUTE);
  	        	  int seconds = cal.get(Calendar.SECOND)  ;	        	  
  	        	  String datum=year+"-"+month +"-"+day+" "+ hours + ":" + minutes + ":" + seconds ;
  	    
  	        // New bookmarks start at one visit; each later open through onCreateView adds one.
  	        int najvise_posecivana=1;
  	    	Bookmarks mybookmark=new Bookmarks(naslov,Link_WebView,datum,najvise_posecivana,"WebViewFragment",myWebView.getScrollY() );
  	    	 				 	     
         
  	    	Boolean upisan_bookmark=mDbHelper.addBookmark(mybookmark);
  	    	
	        if(upisan_bookmark)	   	    	     	    	
	    	Toast.makeText(getActivity().getApplicationContext(), "Успешно додат обележивач", Toast.LENGTH_LONG).show();
	        else
	        {
	        	
	        	Toast.makeText(getActivity().getApplicationContext(), "Није додат обележивач", Toast.LENGTH_LONG).show();
	        }
 		       }   
 		      }
 		    });
 		 
 		 	alert.setNegativeButton("Откажи", new DialogInterface.OnClickListener() {      
 		    public void onClick(android.content.DialogInterface dialog,int which) { 
 		       // Do nothing. 
 		    	 
 		    	
 		    }
 		    });
 	              
 	        
 		   
    	   alert.show();
 	 }
     /**
      * Loads into the static WebView, which is the most recently created one, not necessarily this
      * instance's view.
      */
     public void Setup_Webview(String Link_WebView)
    {
    	myWebView.loadUrl(Link_WebView);
    	
    	
    }
    
    /**
     * A one-button dialog titled as an error whose button only cancels it.
     */
    public void Show_Alert_Dialog(String message)
 	{
 		AlertDialog dialog = new AlertDialog.Builder(this.getActivity()).create();
 		dialog.setTitle("Грешка");
 		dialog.setMessage(message);
 		dialog.setButton("Уреду", new DialogInterface.OnClickListener() 
 		{
 			 public void onClick(DialogInterface dialog, int which) 
 			 {
 				 dialog.cancel();
 			 }      
 		});
 		 
 		dialog.show();
 	}
    /**
     * An inner, non-static class, so its callbacks read and write the enclosing fragment's fields
     * directly.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        //pocetak ucitavanja odnosno u ovom delu nema mesta za scrollny
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            
            // Compares the URL with its spaces encoded as %20 and remembers any page under the
            // reading-schedule folder.
            if(url.startsWith("file:///android_asset/Content/Knj.ige/Citanje.Svetog%20Pisma%20na%20Liturgijama/"))
            {
  			  raspored_citanja_Sv_Jev_na_Lit="raspored_citanja_Sv_Jev_na_Lit";
  			link_od_rasporeda_citanja_svetog_pisma=url; 
            }
        }
        
        @Override
        public void onPageFinished(final WebView view, String url) {

        	 // The flag is cleared before posting, so later link loads in the same view do not
        	 // jump to the bookmark offset.
        	 if(Ucitano_sa_obelezivaca)
        			 {
        		 
        		 Ucitano_sa_obelezivaca=false;
        		 
        		 // restore the bookmark's scroll position once the page has been laid out
        			 view.postDelayed( new Runnable(){        			 
        		          public void run() { 
        		        	  // The offset is fetched from the database when the runnable runs; a
        		        	  // stored value of 1200 gives scrollTo(0, 1200).
        		        	  Bookmarks saved_bookmark= mDbHelper.GetBookmark(ID_BOOKMARKS);
        		        	  int y=saved_bookmark.getScrollY();
        		        	  view.scrollTo(0, y);
        		          } 
        		    
        		    }, 300 );	  
        		    		  
        			 }
        		        
                super.onPageFinished(view, url);
        }
        
        @Override
        public void onScaleChanged (WebView view, float oldScale, float newScale) {
        	super.onScaleChanged(view, oldScale, newScale);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	// Every URL, whatever its scheme or host, is loaded in this same WebView; returning
        	// true tells the WebView that the client handled the navigation.
        	view.loadUrl(url);
            return true;
        }
    }
WebSettings.TextSize fontsizepocetno;
/**
 * Decides by the bookmark flag first and then by webviewfragmentkey. Pages opened from a bookmark
 * go back one history step, or clear the view and finish the activity when there is no history.
 */
public void onBackPressed(){

	if(Ucitano_sa_obelezivaca){
	
		if (myWebView.canGoBack()) {
			myWebView.goBack();
			// Cleared after one step, so the next press uses the key branches; for a bookmark
			// launch the key is empty, which selects the final else branch.
			Ucitano_sa_obelezivaca = false;
		 } else {	
		     Ucitano_sa_obelezivaca = false;
		     myWebView.clearCache(true);	
		     myWebView.clearHistory();	
		     Activity currentActivity = getActivity();
		     currentActivity.finish();
		 }
	
	
	}
	else {
		MainActivity app=new MainActivity();
		// Both prayer keys share one hierarchy covering two book trees. The index leaves for the
		// prayers fragment, a chapter's main page goes to its book index, another page in a
		// chapter folder goes to that chapter's main page, and any other page in the book goes to
		// its index.
		if(webviewfragmentkey.equals("RazneMolitve") || webviewfragmentkey.equals("DataOMolitvi"))
		{
			if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/"))
				
			{
				
				if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/index.html"))						
				{
					
					// Before DeleteGroupItem, check is set per branch: 9 for prayers, 6 for
					// Akatisti, 7 for Kanoni and 0 for the date calculation.
					MainActivity activity = new MainActivity();	
      	    		activity.check=9;
      	    		activity.DeleteGroupItem();
      	    	app.opcija_koja_ima_webwiew=false;
      	    	app.ucitano_gde_ima_webview="";			
					Fragment newFragment = MainActivity.mFragMolitvePocetnaFragment;				
					FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();				
					// Replace whatever is in the content frame with this fragment
					transaction.replace(R.id.content_frame, newFragment,SlidingTabsMolitveFragment.TAG);			
					transaction.commit();
							
				}
				
				
				else if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/"+"Psaltir_po_kati.zmama/Katizma"))
				{
				
					Boolean otvoren=false;
					// Covers chapters 1 to 20. ".../Katizma.3/Katizma3.html" matches at i=3 and
					// loads the index. The "/" after the number keeps i=1 from matching Katizma.10
					// or later chapters.
					for(int i=1;i<21;i++)
					{
						if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/Psaltir_po_kati.zmama/Katizma."+i+"/Katizma"+i+".html"))
						{
							Setup_Webview("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/"+"index.html");
							otvoren=true;
							break;
						}
						
					}
					if(!otvoren)
					{
						// Runs only for other pages inside a chapter folder:
						// ".../Katizma.12/x.html" matches at i=12 and loads
						// Katizma.12/Katizma12.html.
						for(int i=1;i<21;i++)
						{
							if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/"+"Psaltir_po_kati.zmama/Katizma."+i+"/"))
							{
								
								Setup_Webview("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/"+"Psaltir_po_kati.zmama/Katizma."+i+"/Katizma"+i+".html");
								
								
								break;
							}
							
						}
					}
				}
				else
				{
					Setup_Webview("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/"+"index.html");
				}
			}
			else if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Molitvenik-i-.Psaltir-svetog-Jefrema-Sirina/"))
			{
				
				// Same steps as the first book, under the second book's folder.
				if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Molitvenik-i-.Psaltir-svetog-Jefrema-Sirina/index.html"))						
				{
					
					MainActivity activity = new MainActivity();	
      	    		activity.check=9;
      	    		activity.DeleteGroupItem();
      	    	app.opcija_koja_ima_webwiew=false;
      	    	app.ucitano_gde_ima_webview="";			
					Fragment newFragment = MainActivity.mFragMolitvePocetnaFragment;				
					FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();				
					// Replace whatever is in the content frame with this fragment
					transaction.replace(R.id.content_frame, newFragment,SlidingTabsMolitveFragment.TAG);			
					transaction.commit();
							
				}
				
				
				else if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Molitvenik-i-.Psaltir-svetog-Jefrema-Sirina/"+"Psaltir_po_kati.zmama/Katizma"))
				{
				
					Boolean otvoren=false;
					for(int i=1;i<21;i++)
					{
						if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Molitvenik-i-.Psaltir-svetog-Jefrema-Sirina/Psaltir_po_kati.zmama/Katizma."+i+"/Katizma"+i+".html"))
						{
							Setup_Webview("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Molitvenik-i-.Psaltir-svetog-Jefrema-Sirina/"+"index.html");
							otvoren=true;
							break;
						}
						
					}
					if(!otvoren)
					{
						for(int i=1;i<21;i++)
						{
							if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Molitvenik-i-.Psaltir-svetog-Jefrema-Sirina/"+"Psaltir_po_kati.zmama/Katizma."+i+"/"))
							{
								
								Setup_Webview("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Molitvenik-i-.Psaltir-svetog-Jefrema-Sirina/"+"Psaltir_po_kati.zmama/Katizma."+i+"/Katizma"+i+".html");
								
								
								break;
							}
							
						}
					}
				}
				else
				{
					Setup_Webview("file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Molitvenik-i-.Psaltir-svetog-Jefrema-Sirina/"+"index.html");
				}
			}
			else 
			{		
				
				// Any prayer page outside the two books returns straight to the prayers fragment.
				MainActivity activity = new MainActivity();	    		
	    			    		
	    		activity.check=9;
	    		activity.DeleteGroupItem();
				app.opcija_koja_ima_webwiew=false;
				app.ucitano_gde_ima_webview="";			
				Fragment newFragment = MainActivity.mFragMolitvePocetnaFragment;				
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();				
				// Replace whatever is in the content frame with this fragment
				transaction.replace(R.id.content_frame, newFragment,SlidingTabsMolitveFragment.TAG);			
				transaction.commit();
			}
			
		}
		

		else if(webviewfragmentkey.equals("Akatisti"))
		{
			// On the how-to-read page, the start link is reloaded; from any other page, the
			// akathist tabs fragment is restored.
			if(myWebView.getUrl().startsWith("file:///android_asset/Content/Molitve_akatisti.itd/Akati.sti/KakosecitajuAkatisti.html"))
			{
				Setup_Webview(link_za_webview);
			}
			else 
			{					
				MainActivity activity = new MainActivity();
	    		
	    		
	    		activity.check=6;
	    		activity.DeleteGroupItem();
				app.opcija_koja_ima_webwiew=false;
				app.ucitano_gde_ima_webview="";			
				Fragment newFragment = MainActivity.mFragSlidingTabsAkatistiFragment;				
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();				
				// Replace whatever is in the content frame with this fragment
				transaction.replace(R.id.content_frame, newFragment,SlidingTabsAkatistiFragment.TAG);			
				transaction.commit();
			}
		}
		else if(webviewfragmentkey.equals("Kanoni"))
		{
			// Walks the WebView history first and restores the canon tabs only when no history is
			// left.
			if(myWebView.canGoBack()){
				myWebView.goBack();
			 } 
			else {	
				MainActivity activity = new MainActivity();
        		
        		
        		activity.check=7;
        		activity.DeleteGroupItem();
				app.opcija_koja_ima_webwiew=false;
				app.ucitano_gde_ima_webview="";			
				Fragment newFragment = MainActivity.mFragSlidingTabsKanoniFragment;				
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();				
				// Replace whatever is in the content frame with this fragment
				transaction.replace(R.id.content_frame, newFragment,SlidingTabsKanoniFragment.TAG);			
				transaction.commit();
			 }
			
		}
		else if(webviewfragmentkey.equals("ProracundatumaVaskrsa"))
		{
			// Always returns to the list fragment, whatever the WebView history holds.
			MainActivity activity = new MainActivity();
			      		
      		
      		activity.check=0;
      		activity.DeleteGroupItem();
			app.opcija_koja_ima_webwiew=false;
			app.ucitano_gde_ima_webview="";			
			Fragment newFragment = MainActivity.mFragRacunanjedatumaVaskrsaPocetnaListFragment;				
			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();				
			// Replace whatever is in the content frame with this fragment
			transaction.replace(R.id.content_frame, newFragment,RacunanjedatumaVaskrsaPocetnaListFragment.TAG);			
			transaction.commit();
		}
		else if(webviewfragmentkey.equals("Rasporedcitanjajevandjelja"))
		{
			// Walks the history and then finishes the activity.
			if(myWebView.canGoBack()){
				myWebView.goBack();
			 } 
			else {
				MainActivity app_poz=new MainActivity();
				app_poz.check=0;
				getActivity().finish();
			 }
			
		}
		else if(webviewfragmentkey.equals("OProgramu"))
		{
			// The about screen finishes the activity on the first press.
			app.check=0;
			getActivity().finish();
		}
			
		else
		{
			// After the history runs out, the key becomes "OProgramu" and the about page loads, so
			// a key such as "Psaltir" takes two more presses: one to show the about page and one
			// to finish.
			if(myWebView.canGoBack()){
				myWebView.goBack();
			 } 
			else {
				webviewfragmentkey="OProgramu";
					myWebView.clearCache(true);
				    myWebView.clearHistory();
				    myWebView.loadUrl("file:///android_asset/Content/o Prog.ramu/oProgramu.html");
			 }
			
		}
		
	}
}
/**
 * Applies to the WebView passed in, which shadows the static field. Choices 0 to 4 map in order
 * from SMALLEST to LARGEST; any other value leaves the text size unchanged.
 */
public void ChangeTextSizeWebView(WebView myWebView,int choice)
{
	 WebSettings webSettings = myWebView.getSettings();

     CharSequence[] items = {"најмања", "мала", "нормална","велика","највећа"};  
     	
        
         
        
        
		switch (choice) {
        case 0:
        	
                
                {
                	webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
                	
				}
                break;
        case 1:
           	
        		 webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                break;
        case 2:
        	
        	 webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        	
               break;
        case 3:
       		
        	 webSettings.setTextSize(WebSettings.TextSize.LARGER);
           
       
               break;
        case 4:
        	{
        		webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        		
			}
       
       
            break;
        }
        
	

        

}

/**
 * Each view opens its own database handle in onCreateView, so each view closes it.
 */
@Override
public void onDestroyView()
{
	  // Closed before super, matching the one open per view in onCreateView.
	  mDbHelper.close();
	  super.onDestroyView();
}

/**
 * Clears the shared static WebView's cache and history before the fragment goes away, and lets
 * go of the static references while they still hold this fragment's WebView, so that they keep
 * no destroyed activity.
 */
@Override
public void onDestroy()
{
	  // Acts on whichever WebView the static field holds at this moment.
	  myWebView.clearCache(true);
	  myWebView.clearHistory();
	  // A newer fragment's WebView has a different parent, so its static references survive this
	  // fragment's destruction.
	  if (myWebView.getParent() == rootView) {
		  myWebView = null;
		  mywebView_global = null;
	  }
	  super.onDestroy();
}
 
}
