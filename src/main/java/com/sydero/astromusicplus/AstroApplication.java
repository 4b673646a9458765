/*
 * Publishes the constructed Application in a static field so code lacking a Context can reach it.
 */
package com.sydero.astromusicplus;

import android.app.Application;

public class AstroApplication extends Application {
    
    public static AstroApplication instance;

    public AstroApplication() {
        instance = this;
    }

    public static AstroApplication getInstance() {
        return instance;
    }
}
