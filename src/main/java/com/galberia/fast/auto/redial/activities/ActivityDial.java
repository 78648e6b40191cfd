/*
 * An empty AppCompatActivity with no behaviour beyond its base class.
 */
package com.galberia.fast.auto.redial.activities;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityDial extends AppCompatActivity {
}
