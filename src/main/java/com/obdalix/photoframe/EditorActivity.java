package com.obdalix.photoframe;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.janasena.pawankalyan.powerstar.photoframes.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Editor screen that shows the photo handed on by MainActivity: "Imageget" 1 means the camera's
 * photo, already decoded into MainActivity.image1; 2 means a gallery photo, read from "Url".
 */
public class EditorActivity extends AppCompatActivity {

    ImageView iV_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        iV_image = findViewById(R.id.image);

        // Any value but 1, including a missing extra (read as 0), counts as a gallery photo and
        // needs "Url".
        if (getIntent().getIntExtra("Imageget", 0) == 1) {
            iV_image.setImageBitmap(MainActivity.image1);
        } else {
            Uri url = Uri.parse(getIntent().getStringExtra("Url"));
            // The stream is closed after decoding; an unreadable uri is logged and leaves the
            // image empty instead of ending the screen.
            try (InputStream inputStream = getContentResolver().openInputStream(url)) {
                // decodeStream gives null for data it cannot decode, which also leaves the image
                // empty.
                iV_image.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
