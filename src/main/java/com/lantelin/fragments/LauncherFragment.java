/*
 * Displays a chosen bitmap full screen. The caller passes the bitmap through setImage before the
 * fragment is shown. construct() then switches the window to fullscreen and stretches the bitmap
 * to the display's pixel size.
 */
package com.lantelin.fragments;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.lantelin.R;

public class LauncherFragment extends FragmentParent {
    private Button buttonChooseFile;
    private ImageView background;
    private Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.launcher_fragment, container, false);
    }

    @Override
    public void construct(){

        background = getView().findViewById(R.id.background);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // size receives the display's width and height in pixels, for example 1080 by 1920.
        // createScaledBitmap stretches to exactly that size without keeping the aspect ratio.
        display.getSize(size);
        // With no bitmap set, for example when decoding failed, the background keeps whatever the
        // layout gives it.
        if (bitmap != null){
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, size.x, size.y, true);
            background.setImageBitmap(bmp);
        }

    }

    public void setImage(Bitmap imageBitmap) {
        this.bitmap = imageBitmap;
    }

}
