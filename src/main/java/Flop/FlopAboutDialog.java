/*
 * Shows the about box as a SplashScreen, built anew over the particle system's main frame on each
 * setVisible call.
 */
package Flop;

public class FlopAboutDialog {
    
    ParticleSystem pSystem;
    SplashScreen splash;
    
    public FlopAboutDialog(ParticleSystem pSystem) {
	this.pSystem = pSystem;
    }
    
    public void setVisible(boolean b) {
	splash = new SplashScreen(pSystem.getMainFrame(),"Flop/images/splash.jpg");
	splash.setVisible(b);
    }
    
} //FlopAboutDialog
