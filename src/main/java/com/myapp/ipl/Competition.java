package com.myapp.ipl;

import android.support.v7.app.AppCompatActivity;

// Nothing of what this screen shows is in the app yet: it opens with its title from the manifest.
public class Competition extends AppCompatActivity {
}
