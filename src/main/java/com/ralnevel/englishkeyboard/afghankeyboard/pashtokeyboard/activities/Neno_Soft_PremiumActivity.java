package com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from the home screen. It only needs to start, so it holds nothing of its own yet.
 */
public class Neno_Soft_PremiumActivity extends AppCompatActivity {
}
