/*
 * Drives a FlopConeSettingsPanel the way a user would and checks the results. Its sliders set the
 * projection angle and the two cone angles of the shared ParticleSystem. Its About button shows a
 * splash screen centred on the main frame, and a click closes it. Its Preferences button opens a
 * tabbed dialog that its Close button hides.
 */
package Flop;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JSlider;

import org.junit.Test;

public class ConeSettingsPanelTest {

    ParticleSystem pSystem = new ParticleSystem();
    FlopConeSettingsPanel panel = new FlopConeSettingsPanel(pSystem);

    @Test
    public void theSlidersSetTheProjectionAngleAndTheCone() {
	List<JSlider> sliders = TestHelpers.find(panel, JSlider.class);
	// The sliders are found in the order they were added: projection angle, then the two cone
	// angles.
	sliders.get(0).setValue(0);
	sliders.get(1).setValue(30);
	sliders.get(2).setValue(200);
	assertArrayEquals(new int[] {0, 30, 200},
		new int[] {pSystem.getAlpha(), pSystem.getAlphaCone(), pSystem.getBetaCone()});
    }

    @Test
    public void aboutShowsTheSplashCentredOnTheMainWindowAndAClickHidesIt() {
	JFrame mainFrame = new JFrame();
	mainFrame.setBounds(100, 100, 1000, 800);
	pSystem.setMainFrame(mainFrame);
	panel.aboutButton.doClick();
	SplashScreen splash = panel.aboutDialog.splash;
	try {
	    assertTrue(splash.isVisible());
	    assertEquals(new Dimension(400, 300), splash.getSize());
	    // The main frame spans 100..1100 by 100..900, so its centre is (600, 500). Subtracting
	    // half of 400 by 300 gives (400, 350).
	    assertEquals(new Point(400, 350), splash.getLocation());
	    // The click goes to the splash's content component, not the window itself.
	    splash.getComponent(0).dispatchEvent(new MouseEvent(splash.getComponent(0),
		    MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false));
	    assertFalse(splash.isVisible());
	} finally {
	    splash.dispose();
	}
    }

    @Test
    public void preferencesShowsItsTabsAndCloseHidesIt() {
	panel.prefsButton.doClick();
	FlopPrefsFrame prefs = panel.prefsDialog;
	assertTrue(prefs.isVisible());
	String[] titles = new String[prefs.tabbedPane.getTabCount()];
	for (int i = 0; i < titles.length; i++) titles[i] = prefs.tabbedPane.getTitleAt(i);
	assertArrayEquals(new String[] {"Preview", "Tutu", "toto", "OpenGL"}, titles);
	prefs.closeButton.doClick();
	assertFalse(prefs.isVisible());
    }
}
