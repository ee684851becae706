/*
 * Drives the start screen under Robolectric and checks where each of its controls leads. Taps are
 * simulated with performClick, the launched intent is popped from the shadow's queue of started
 * activities, and a result is fed back with receiveResult, playing the camera or gallery app.
 * Photo bytes come from registerPhoto, which the shadow content resolver serves for the uri, and
 * editorPhoto then builds EditorActivity from the forwarded intent to read back the bitmap it
 * displays.
 */
package com.obdalix.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.janasena.pawankalyan.powerstar.photoframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, already taken
     * through create, start and resume by setup.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /** Registers a 400x200 PNG as the content of uri, as a camera app or a gallery would. */
    private void registerPhoto(Uri uri) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded bitmap keeps its 400x200 size, which the editor
        // assertions rely on.
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
    }

    /** Starts the editor with the intent that MainActivity started and returns the photo it shows. */
    private Bitmap editorPhoto(Intent editor) {
        EditorActivity editorActivity = Robolectric.buildActivity(EditorActivity.class, editor).setup().get();
        ImageView image = editorActivity.findViewById(R.id.image);
        // setImageBitmap wraps the bitmap in a BitmapDrawable, so this cast holds for either
        // branch of EditorActivity.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void startScreenShowsItsThreeControls() {
        assertTrue(activity.findViewById(R.id.camera).isShown());
        assertTrue(activity.findViewById(R.id.gallery).isShown());
        assertTrue(activity.findViewById(R.id.ourapps).isShown());
    }

    @Test
    public void capturedPhotoOpensInTheEditorDownsized() {
        activity.findViewById(R.id.camera).performClick();
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri entry = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(entry.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        registerPhoto(entry);
        // Result data is null, because the photo is found through the EXTRA_OUTPUT uri registered
        // above.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(entry.toString(), editor.getStringExtra("Url"));
        // With 1, EditorActivity shows MainActivity.image1 and ignores Url.
        assertEquals(1, editor.getIntExtra("Imageget", 0));
        Bitmap shown = editorPhoto(editor);
        // Registered as 400x200, the photo arrives as 100x50, with both sides divided by 4.
        assertEquals(100, shown.getWidth());
        assertEquals(50, shown.getHeight());
    }

    @Test
    public void capturedPhotoOpensAfterTheActivityIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(controller.get()).getNextStartedActivity();
        registerPhoto(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The result reaches a new instance, so the launch to the editor depends on state kept
        // across recreation.
        MainActivity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(recreated).getNextStartedActivity().getIntExtra("Imageget", 0));
    }

    @Test
    public void pickedPhotoOpensInTheEditor() {
        activity.findViewById(R.id.gallery).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        registerPhoto(picked);
        // A gallery returns its choice as the result intent's data.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked.toString(), editor.getStringExtra("Url"));
        assertEquals(2, editor.getIntExtra("Imageget", 0));
        // With 2, EditorActivity decodes Url itself at full size, so the width stays 400.
        assertEquals(400, editorPhoto(editor).getWidth());
    }

    @Test
    public void cancelledCaptureOrPickStartsNothing() {
        activity.findViewById(R.id.camera).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        activity.findViewById(R.id.gallery).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Both started intents were already popped, so null means neither cancelled result started
        // anything.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensTheStoreListing() {
        activity.findViewById(R.id.ourapps).performClick();
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(activity.moreApps), view.getData());
    }

    @Test
    public void interstitialIsShownOnce() {
        // Clearing first drops any log entries written while the activity was set up.
        ShadowLog.clear();
        activity.displayInterstitial();
        activity.displayInterstitial();
        // Each show writes one entry under this tag and marks the ad no longer loaded, so one
        // entry means the second call did not reach show.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
