/*
 * Puts the preface layout on a MyActivity screen; it keeps no state and reads no data.
 */
package com.dorvato.supplementaryhymner;

import android.os.Bundle;

/**
 * Shows the hymnal's preface.
 */
public class Preface extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preface);
    }
}
