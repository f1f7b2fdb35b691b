package Flop;

import gl4java.GLContext;

/**
 * Particle Editor 2 : Flop
 *
 * JavaGL Flop is a particle editor using JavaGL and GL4Java
 * 
 *
 */
public class Flop_2 {
    
    static ParticleSystem pSystem;    
    static FlopFrame flopFrame;
    
    /**
     * Loads the GL4Java native libraries first, then builds the particle system and its main
     * window.
     */
    public static void main(String[] args){
    String nativesDir      = null; 
    String nativesLibs     = null;
    String nativesExtraLibs = null;
   
    // loads the native libraries
    boolean loaded = GLContext.loadNativeLibraries(
        nativesDir, nativesLibs, 
        nativesExtraLibs);
   
    // A failed load is only reported; startup carries on and the frame is still built.
    if(!loaded) {
        System.out.println("Sorry, could not load native libs:"+
		       nativesDir+", "+nativesLibs+", "+nativesExtraLibs);
       
    }
   
    // debug switches off
    GLContext.gljNativeDebug = false;
    GLContext.gljClassDebug = false;
      pSystem = new ParticleSystem();
      flopFrame = new FlopFrame(pSystem);
    }
    
    
} // Flop2
