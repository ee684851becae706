/*
 * Lets the user either take a photo with the camera or pick one from the gallery, then opens
 * EditorActivity with that image's URI as a string. For the camera, a click reserves an empty
 * MediaStore entry, keeps its URI in imageUri and launches the capture app. imageUri survives
 * recreation through onSaveInstanceState and onCreate. onActivityResult sends each result by
 * request code to imageFromGallery or imageFromCamera. The camera path also decodes a reduced
 * bitmap into the static image1. An interstitial ad is requested at creation and
 * displayInterstitial shows it only once it has loaded.
 */
package com.obdalix.photoframe;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.janasena.pawankalyan.powerstar.photoframes.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    ImageView iV_camera;
    ImageView iV_gallery;
    ImageView iV_moreApps;
    public Uri imageURI;





    private Animation animation1;
    private Animation animation2;
    public static Dialog customDialog;

    String icon = "https://play.google.com/store/apps/developer?id=Example+Developer";
    String iconn = "https://play.google.com/store/apps/developer?id=Example+Developer";
    String iconnn = "https://play.google.com/store/apps/developer?id=Example+Developer";

    String path;

    private Boolean isInternetPresent = false;

    Uri selectedImage;

    /**
     * Filled by imageFromCamera with the downsampled photo; being static, it belongs to the class
     * rather than to one activity instance.
     */
    static Bitmap image1;

    /**
     * URI of the MediaStore row reserved for the next camera shot; imageFromCamera reads it, and a
     * cancelled capture deletes it.
     */
    Uri imageUri;

    /**
     * onActivityResult switches on these codes, so IMAGE_PICK and IMAGE_CAPTURE must stay
     * distinct.
     */
    private static final int IMAGE_PICK = 1;

    private static final int IMAGE_CAPTURE = 2;
    private static final int REQUEST_CODE_CAPTURE_IMAGE_ACTIVITY = 1888;

    public static List<Application> appsList;

    public static int screenHeight;
    public static int screenWidth;

    /**
     * Opened in a viewer by the more-apps button.
     */
    String moreApps ="https://play.google.com/store/apps/developer?id=Example+Publisher";



    String rating ="https://play.google.com/store/apps/details?id=com.example.app.rating";
    String url1 ="https://play.google.com/store/apps/details?id=com.example.app.one";
    String url2 ="https://play.google.com/store/apps/details?id=com.example.app.two";
    String url3 ="https://play.google.com/store/apps/details?id=com.example.app.three";
    String url4 ="https://play.google.com/store/apps/details?id=com.example.app.four";


    // Banner Ads
    private AdView mAdView;
    private InterstitialAd interstitial;
    private AdRequest adRequest;
    Animation animation;
    public ImageButton gallery;
    public ImageButton camera;
    public ImageButton moreapps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The bundle is null on a first launch, so imageUri is restored only when the activity is
        // being recreated, for example while the camera app was in front.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }

        iV_camera = findViewById(R.id.camera);
        iV_gallery = findViewById(R.id.gallery);
        iV_moreApps = findViewById(R.id.ourapps);

        // Interstitial Ad: load it now so that displayInterstitial() can show it once loaded.
        interstitial = new InterstitialAd(MainActivity.this);
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        // Click Listener on button

        iV_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open image capture Intent
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                // insert returns the content URI of a new, empty image row, which is where the
                // camera writes the full-size photo.
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                //camera stuff
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera saves to imageUri and the photo is read back
                // from there in imageFromCamera.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                //and we will handle the result in onActivityResult()
                startActivityForResult(cameraIntent, IMAGE_CAPTURE);

            }
        });
        // Click Listener on button
        iV_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Create the Intent for Image Gallery.
                Intent i= new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The chosen image's URI comes back in the result Intent, handled under
                // IMAGE_PICK.
                startActivityForResult(i, IMAGE_PICK);

            }
        });
        // Click Listener on button
        iV_moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps)));

            }
        });

    }
    // The camera may outlive this activity, so keep the entry reserved for it.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelable accepts a null URI, which then restores as null when no capture has been
        // started.
        outState.putParcelable("imageUri", imageUri);
    }

    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }


@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by the request code given to startActivityForResult. A cancelled pick
        // does nothing, and a cancelled capture deletes the entry reserved for it.
        switch(requestCode) {
            case IMAGE_PICK:
                if(resultCode == RESULT_OK){
                    try {
                        imageFromGallery(resultCode,data);
                    } catch (IOException e1) {
                e1.printStackTrace();
            }

        }

                break;
            case  IMAGE_CAPTURE:
                if(resultCode == RESULT_OK){
                    try {
                        imageFromCamera(resultCode,data);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                } else if (imageUri != null) {
                    getContentResolver().delete(imageUri, null, null);
                }
        }
    }

    /**
     * Forwards the picked content URI unchanged as the "Url" extra, and sets "Imageget" to 2 to
     * mark the gallery as the source, where the camera path uses 1.
     */
    private void imageFromGallery(int resultCode, Intent data) throws IOException{

        // Let's read picked image data - its URI
        Uri pickedImage = data.getData();
        Intent i = new Intent(MainActivity.this, EditorActivity.class);
        Log.d("Url", pickedImage.toString());
        i.putExtra("Url", pickedImage.toString());
        i.putExtra("Imageget",2);
        startActivity(i);

    }

    /**
     * Reads back the photo the camera wrote to imageUri, keeps a reduced copy in image1, then
     * starts EditorActivity with the URI and "Imageget" 1. A FileNotFoundException is handled here
     * with a toast. Any other IOException reaches onActivityResult, which only prints it.
     */
    private void imageFromCamera(int resultCode,Intent data)throws IOException{
        try {
            InputStream inputStream = getContentResolver().openInputStream(imageUri);

            //Decoding data
            BitmapFactory.Options options = new BitmapFactory.Options();

            //down sizing image
            options.inSampleSize = 4;

            // inSampleSize 4 divides each side by 4. A 4000x3000 photo therefore decodes to
            // 1000x750, a sixteenth of the pixels, which keeps the static bitmap's memory small.
            image1 = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            Intent i = new Intent(MainActivity.this, EditorActivity.class);
            if(imageUri != null && imageUri.toString() != "") {
                Log.d("Url",imageUri.toString());
                i.putExtra("Url", imageUri.toString());
            }else{
                imageUri = (Uri)data.getExtras().get("data");
                Log.d("Url",imageUri.toString());
                i.putExtra("Url", imageUri.toString());
            }
            // 1 tells EditorActivity the image came from the camera.
            i.putExtra("Imageget",1);
            startActivity(i);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Shown when the content resolver cannot open the reserved URI, and the editor is not
            // started.
            Toast.makeText(MainActivity.this, "Could not open the photo", Toast.LENGTH_SHORT).show();
        }
    }
}
