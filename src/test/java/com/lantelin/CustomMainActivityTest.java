/*
 * Drives the activity under Robolectric by clicking real views and checking what the layouts show.
 * JUnit builds a new instance per test, so each test gets a freshly set-up activity that already
 * shows the tutorial popup, and every test after the first closes it first. Fragment transactions
 * commit asynchronously, so tests idle the main looper before looking up views of a screen they
 * just opened.
 */
package com.lantelin;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CustomMainActivityTest {
    /**
     * setup() takes the activity through create, start and resume with no saved state, so the
     * first-launch branch in onCreate runs.
     */
    private final CustomMainActivity activity = Robolectric.buildActivity(CustomMainActivity.class).setup().get();
    private final ViewGroup modal = activity.findViewById(R.id.modal);

    @Test
    public void startShowsMainScreenAndTutorialThatClosesOnItsButton() {
        assertNotNull(activity.findViewById(R.id.buttonChooseFile));
        assertNotNull(activity.findViewById(R.id.buttonGenerate));
        assertEquals(View.VISIBLE, modal.getVisibility());

        modal.findViewById(R.id.popupValidateButton).performClick();

        assertEquals(View.GONE, modal.getVisibility());
        // Zero children shows the popup was discarded, as showModal(false) does when it hides the
        // layer.
        assertEquals(0, modal.getChildCount());
    }

    @Test
    public void generateShowsTypedMessageAndChosenPictureReadOnly() {
        modal.findViewById(R.id.popupValidateButton).performClick();
        activity.findViewById(R.id.buttonGenerate).performClick();
        // A second click while the generate popup is open must not add another popup; the child
        // count below checks this.
        activity.findViewById(R.id.buttonGenerate).performClick();
        assertEquals(1, modal.getChildCount());
        ((TextView) modal.findViewById(R.id.titreMessage)).setText("Réunion");
        ((TextView) modal.findViewById(R.id.contenuMessage)).setText("Demain à dix heures");
        // One click on the type icon is what makes the generated screen show ic_dialog_info
        // instead of the ic_menu_gallery seen when nothing is chosen.
        modal.findViewById(R.id.typeMessage).performClick();
        modal.findViewById(R.id.popupValidateButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, modal.getVisibility());
        TextView titre = activity.findViewById(R.id.titreMessage);
        TextView contenu = activity.findViewById(R.id.contenuMessage);
        assertEquals("Réunion", titre.getText().toString());
        assertEquals("Demain à dix heures", contenu.getText().toString());
        // In the generated screen the title and message views carry the same ids as in the popup,
        // and both must be disabled.
        assertFalse(titre.isEnabled() || contenu.isEnabled());
        ImageView type = activity.findViewById(R.id.typeMessage);
        assertEquals(android.R.drawable.ic_dialog_info, shadowOf(type.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.popupValidateButton).getVisibility());

        // Back pops the entry that showFragment pushed, bringing the main screen back, and the
        // generate button must then open the popup again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttonGenerate).performClick();
        assertEquals(View.VISIBLE, modal.getVisibility());
    }

    @Test
    public void generatedScreenKeepsLayoutTextAndImageWhenNothingIsTyped() {
        modal.findViewById(R.id.popupValidateButton).performClick();
        activity.findViewById(R.id.buttonGenerate).performClick();
        modal.findViewById(R.id.popupValidateButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing typed, the generated screen shows the sans_titre and sans_message strings.
        assertEquals(activity.getString(R.string.sans_titre),
                ((TextView) activity.findViewById(R.id.titreMessage)).getText().toString());
        assertEquals(activity.getString(R.string.sans_message),
                ((TextView) activity.findViewById(R.id.contenuMessage)).getText().toString());
        ImageView type = activity.findViewById(R.id.typeMessage);
        assertEquals(android.R.drawable.ic_menu_gallery, shadowOf(type.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chooseFileAsksPermissionThenShowsPickedImageFullScreen() {
        modal.findViewById(R.id.popupValidateButton).performClick();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.buttonChooseFile).performClick();
        // Without the permission, the click asks for it with request code 10 and starts no picker,
        // as the second lookup returning null confirms.
        assertEquals(10, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivityForResult().intent.getAction());
        assertNull(shadow.getNextStartedActivityForResult());

        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.buttonChooseFile).performClick();
        ShadowActivity.IntentForResult picker = shadow.peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // A start from a support fragment stores the fragment's index in the upper 16 bits of the
        // request code, so masking with 0xffff recovers its own code 12.
        assertEquals(12, picker.requestCode & 0xffff);
        // A cancelled pick must leave the main screen in place.
        shadow.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.buttonChooseFile));

        // A 4×2 all-red PNG is served for the content URI, so whatever scaling is applied, the
        // centre pixel must still be red.
        Bitmap image = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // A new click issues a fresh picker request for the RESULT_OK below to answer.
        activity.findViewById(R.id.buttonChooseFile).performClick();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.findViewById(R.id.buttonChooseFile));
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.background)).getDrawable()).getBitmap();
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // The decoded image is stretched to exactly the display size rather than kept at 4×2.
        assertEquals(size.x, shown.getWidth());
        assertEquals(size.y, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(size.x / 2, size.y / 2));
    }
}
