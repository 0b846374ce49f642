/*
 * Shows a title, a body text and an image passed in intent extras. The "TEXT" extra carries the
 * title and body joined by "=". "IMAGE" holds the image location that Picasso loads, with a
 * placeholder shown until the image arrives.
 */
package com.selraren.telugulivenews.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.selraren.telugulivenews.R;

public class ShowTextDescriptionActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_text_description);

        if (getIntent() != null)
        {
            String text = getIntent().getStringExtra("TEXT");
            // "Rain=Heavy showers" gives the title "Rain" and the body "Heavy showers". Anything
            // after a second "=" is dropped, and text with no "=" throws
            // ArrayIndexOutOfBoundsException on the body line.
            getSupportActionBar().setTitle("" + text.split("=")[0]);
            ((TextView) findViewById(R.id.descriptionText)).setText("" + text.split("=")[1]);

            String image = getIntent().getStringExtra("IMAGE");
            ImageView imageView = (ImageView) findViewById(R.id.descriptionImage);
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder).into(imageView);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
