package com.lantelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomMainActivityTest {

    @Test
    public void startShowsMainScreenAndTutorialThatClosesOnItsButton() {
        CustomMainActivity activity = Robolectric.buildActivity(CustomMainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.buttonChooseFile));
        assertNotNull(activity.findViewById(R.id.buttonGenerate));
        View modal = activity.findViewById(R.id.modal);
        assertEquals(View.VISIBLE, modal.getVisibility());

        modal.findViewById(R.id.popupValidateButton).performClick();

        assertEquals(View.GONE, modal.getVisibility());
        assertEquals(null, modal.findViewById(R.id.popupValidateButton));
    }
}
