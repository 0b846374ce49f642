/*
 * Turns a birth date entered as separate day, month and year fields into a single-digit number and
 * shows a matching bundled HTML page. The submit listener joins the fields as dd/MM/yyyy, checks
 * them with isValidDate, sums every digit, then sums the digits of that total and, if the result
 * has two digits, adds those two once more. For 15, 08, 1990 the digits give 1+5+0+8+1+9+9+0=33,
 * then 3+3=6, so numerology_6.html is loaded. The webView field is set in onCreate and is also
 * used by isValidDate, so onCreate must run before any validation.
 */
package com.selraren.telugulivenews.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.ads.SampleTestAdsDescription;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class NumerologyActivity extends SampleTestAdsDescription {
    WebView webView;
    public void loadAssetPage(WebView wv, String fileName) {
        wv.loadUrl("file:///android_asset/"+fileName+".html");
    }
    /**
     * A blank string counts as valid. Otherwise the input must parse as dd/MM/yyyy; on failure the
     * result view is hidden and a toast is shown before returning false.
     */
    public boolean isValidDate(String inDate) {
        if(inDate.trim().equals("")){
            return true;
        }
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects dates that do not exist, such as 31/02/2000, instead of rolling
        // them into the next month.
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(inDate);
            System.out.println(inDate + " is valid date format");
            return true;
        } catch (ParseException pe) {
            System.out.println(inDate + " is Invalid Date format");
            webView.setVisibility(View.GONE);
            Toast.makeText(this, " Please Enter Valid Date Format",Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("సంఖ్యా శాస్త్రం");

        final EditText dayEt=(EditText)findViewById(R.id.day_input);
        final EditText monthEt=(EditText)findViewById(R.id.month_input);
        final EditText yearEt=(EditText)findViewById(R.id.year_input);
        webView=(WebView)findViewById(R.id.numerology_web_view);
        Button submitButton=(Button)findViewById(R.id.submit_button);
        // Loads an ad when the screen opens; the listener loads another after each result.
        loadAd();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String day=dayEt.getText().toString();
                String month=monthEt.getText().toString();
                String year=yearEt.getText().toString();
                String date=day+"/"+month+"/"+year;
                if(isValidDate(date)){
                    // sum of all digits of the birth date
                    int num=0;
                    // Each character is parsed as one digit.
                    for(char c:(day+month+year).toCharArray()){
                        num=num+Integer.parseInt(c+"");
                    }
                    int reducedSum=0;
                for(int i=0;i<(num+"").length();i++){
                    reducedSum=reducedSum+Integer.parseInt((num+"").charAt(i)+"");
                }
                // One extra pass brings a two-digit sum down to one digit: 29/09/1999 sums to 48,
                // then 12, then 1+2=3.
                if((reducedSum+"").length()==2){
                    reducedSum=Integer.parseInt((reducedSum+"").charAt(0)+"")+Integer.parseInt((reducedSum+"").charAt(1)+"");
                }
                webView.setVisibility(View.VISIBLE);
                loadAssetPage(webView,"numerology_"+reducedSum);
                    loadAd();
            }
            }
        });



    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen, and the event still goes on to the
        // superclass.
        if(item.getItemId()== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
