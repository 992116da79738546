/*
 * Main screen with two buttons. Generate asks the activity to show the generate popup. Choose file
 * checks the storage read permission and then launches the system image picker. The picked image
 * returns in onActivityResult, is decoded to a bitmap and handed to a new LauncherFragment that
 * the activity shows. Both buttons do nothing while the activity's isForbidden flag is set.
 */
package com.lantelin.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;

import com.lantelin.R;

public class MainFragment extends FragmentParent {

    private Button buttonChooseFile;
    private Button buttonGenerate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    @Override
    public void construct(){
        View view = getView();
        buttonChooseFile = view.findViewById(R.id.buttonChooseFile);
        buttonGenerate = view.findViewById(R.id.buttonGenerate);
        buttonGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared isForbidden flag on the activity lets only one action start; generate
                // sets it and nothing here clears it.
                if (!activity.isForbidden) {
                    activity.showGenerate(false);
                    activity.setForbidden(true);

                }
            }
        });
        buttonChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isForbidden) {
                    // From API 23, reading storage is a runtime permission. If it is not granted
                    // yet, only the request (code 10) is sent and the picker isn't opened on this
                    // tap, so the user has to tap again after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
                        } else {
                            activity.fromCamera = true;
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                            photoPickerIntent.setType("image/*");
                            // Starting from the fragment sends the result to this fragment's
                            // onActivityResult, which matches request code 12.
                            startActivityForResult(photoPickerIntent, 12);
                        }
                    } else {
                        activity.fromCamera = true;
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        startActivityForResult(photoPickerIntent, 12);
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            // try-with-resources closes the stream after decoding. decodeStream returns null for
            // data it can't decode, and LauncherFragment then leaves its background unchanged.
            try (InputStream stream = activity.getContentResolver().openInputStream(data.getData())) {
                LauncherFragment launcherFragment = new LauncherFragment();
                launcherFragment.setImage(BitmapFactory.decodeStream(stream));
                activity.showFragment(launcherFragment);
            } catch (IOException e) {
                // If the URI can't be opened, only the stack trace is printed and no fragment is
                // shown.
                e.printStackTrace();
            }
        }
    }

}
