package com.dorvato.supplementaryhymner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Takes a typed hymn number and opens that hymn when the number is from 1 to 291.
 */
public class HymnNumber extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hymn_number);
    }

    public void onCancelButton(View view){
        this.finish();
    }

    public void onGotoButton(View view){
        EditText hymnNo = findViewById(R.id.hymn_no);
        String no = hymnNo.getText().toString();
        // Empty or blank input shows a prompt instead of being parsed.
        if (no == null || no == "" || no == " " || no.trim().isEmpty()){
            Toast.makeText(HymnNumber.this,"Please enter the hymn number",Toast.LENGTH_SHORT).show();
        }else{
            // Only 1 to 291 opens a hymn. For example, 0, 292 or a number too long for an int shows
            // the "does not exist" toast.
            int number;
            try {
                number = Integer.parseInt(no);
            }
            catch (NumberFormatException nfe){
                number = 0;
            }
            if (number > 0  && number <= 291) {
                Intent intent = new Intent(HymnNumber.this, Hymn_Song.class);
                intent.putExtra("key", no);
                startActivity(intent);
                finish();
            }else {
                Toast.makeText(HymnNumber.this,"Hymn #"+no+" does not exist",Toast.LENGTH_SHORT).show();
            }
        }
    }



}
