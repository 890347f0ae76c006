/*
 * Desktop entry point: sets the language to "en" and opens Main in a 720x720 JOGL window.
 */
package com.norvovel;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class Starter {
    public static void main(String[] args) {
    	Main.setlanguage("en");
        new JoglApplication(new Main(), "GRAVITITLE", 720, 720, false);
    }
}
