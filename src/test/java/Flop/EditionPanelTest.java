/*
 * Covers the editing side of a particle system. FlopEditionPanel's sliders, type combo box and
 * recycling check box write into the shared ParticleSystem. Point3d's options panel sets the size
 * and the colours that its new instances copy. colourAfter runs a particle for some steps, and
 * colourOf reads its colour by passing display a GLFunc that records glColor3fv instead of
 * drawing. answerColourDialog answers the modal colour chooser from a timer, since pressing the
 * button blocks until the dialog closes.
 */
package Flop;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.junit.Test;

import Flop.plugins.Point3d;

public class EditionPanelTest {

    ParticleSystem pSystem = new ParticleSystem();
    FlopEditionPanel panel = new FlopEditionPanel(pSystem);

    @Test
    public void eachSliderSetsTheSystemStopsItAndTellsTheObservers() {
	List<Object> told = new ArrayList<Object>();
	pSystem.addObserver((o, arg) -> told.add(arg));
	List<JSlider> sliders = TestHelpers.find(panel, JSlider.class);
	// The maxima follow the slider order: number, lifetime, speed and gravity.
	int[] maxima = {600, 100, 20, 10};
	for (int i = 0; i < 4; i++) {
	    assertEquals(maxima[i], sliders.get(i).getMaximum());
	    // Computing and starting playback before each move lets the assertion show that moving any
	    // one slider resets both.
	    pSystem.compute();
	    pSystem.setPlaying(true);
	    sliders.get(i).setValue(7);
	    assertFalse(pSystem.isComputed() || pSystem.isPlaying());
	}
	assertArrayEquals(new int[] {7, 7, 7, 7}, new int[] {pSystem.getNumber(),
		pSystem.getLifeTime(), pSystem.getSpeed(), pSystem.getGravity()});
	assertTrue(told.contains("Force of gravitation : 7"));
    }

    @Test
    public void switchingTheTypeSwapsTheOptionsPanel() {
	// Child 1 is the options panel of the current type. For the default type it holds six
	// components; after switching to type 1 it holds none.
	JPanel pointOptions = (JPanel) panel.getComponent(1);
	assertEquals(6, pointOptions.getComponentCount());
	TestHelpers.find(panel, JComboBox.class).get(0).setSelectedIndex(1);
	assertEquals(1, pSystem.getType());
	assertEquals(0, ((JPanel) panel.getComponent(1)).getComponentCount());
    }

    @Test
    public void recycleParticlesSetsLooping() {
	TestHelpers.find(panel, JCheckBox.class).get(0).doClick();
	assertTrue(pSystem.getLooping());
    }

    @Test
    public void point3dOptionsSetSizeAndColoursThatNewParticlesCopy() {
	Point3d plugin = new Point3d();
	JPanel options = plugin.showOptions(pSystem);
	TestHelpers.find(options, JSlider.class).get(0).setValue(3);
	List<JButton> buttons = TestHelpers.find(options, JButton.class);
	// Red is set as the initial colour. Cancelling the final-colour dialog leaves the final colour
	// at its default, which the white after four of four steps shows.
	answerColourDialog(buttons.get(0), Color.RED);
	answerColourDialog(buttons.get(1), null);
	Point3d copy = (Point3d) plugin.getNewInstance();
	assertEquals(3, copy.getSize());
	assertArrayEquals(new float[] {1, 0, 0}, colourAfter(copy, 4, 0), 0);
	assertArrayEquals(new float[] {1, 1, 1}, colourAfter(copy, 4, 4), 1e-6f);
    }

    @Test
    public void point3dFadesFromInitialToFinalColourInLifeTimeSteps() {
	Point3d plugin = new Point3d();
	JPanel options = plugin.showOptions(pSystem);
	answerColourDialog(TestHelpers.find(options, JButton.class).get(1), Color.BLACK);
	Point3d p = (Point3d) plugin.getNewInstance();
	// With white as the start and black as the end, two of four steps give the halfway grey 0.5.
	assertArrayEquals(new float[] {0.5f, 0.5f, 0.5f}, colourAfter(p, 4, 2), 1e-6f);
	p = (Point3d) plugin.getNewInstance();
	assertArrayEquals(new float[] {0, 0, 0}, colourAfter(p, 4, 4), 1e-6f);
	p = (Point3d) plugin.getNewInstance();
	// A lifetime of 0 gives no fade at all, so the particle keeps its initial white.
	assertArrayEquals(new float[] {1, 1, 1}, colourAfter(p, 0, 2), 0);
    }

    /** The colour of a particle of that lifeTime after it has lived the given number of steps. */
    static float[] colourAfter(Point3d p, int lifeTime, int steps) {
	p.setLifeTime(lifeTime);
	p.compute();
	p.update();
	for (int i = 0; i < steps; i++) {
	    // A gravity of 0 keeps the particle's movement out of the way, so only its age advances
	    // the colour.
	    p.updatePosition(0, false);
	    p.update();
	}
	return colourOf(p);
    }

    static float[] colourOf(Point3d p) {
	float[] colour = new float[3];
	// The GLFunc calls that display makes are overridden here so that nothing reaches a GL
	// context. The GLUFunc argument is passed as null.
	p.display(new gl4java.GLFunc() {
		public void glColor3fv(float[] v) { System.arraycopy(v, 0, colour, 0, 3); }
		public void glPointSize(float size) { }
		public void glBegin(int mode) { }
		public void glVertex3fv(float[] v) { }
		public void glEnd() { }
	    }, null);
	return colour;
    }

    /** Presses a colour button and answers its dialog: OK with the colour, or Cancel for null. */
    static void answerColourDialog(JButton button, Color colour) {
	// The timer fires on the event thread while the modal dialog runs its own event loop. It polls
	// every 50 ms until the dialog is showing.
	Timer timer = new Timer(50, null);
	timer.addActionListener(e -> {
	    for (Window w : Window.getWindows()) {
		if (w instanceof JDialog && w.isShowing()) {
		    // Stopping the timer first means a dialog is answered only once.
		    timer.stop();
		    if (colour != null) TestHelpers.find((JDialog) w, JColorChooser.class).get(0).setColor(colour);
		    // The button is matched by the look and feel's own OK or Cancel text, so the test does
		    // not depend on the language of the labels.
		    String text = UIManager.getString(colour != null ? "ColorChooser.okText" : "ColorChooser.cancelText");
		    for (JButton b : TestHelpers.find((JDialog) w, JButton.class))
			if (text.equals(b.getText())) b.doClick();
		}
	    }
	});
	timer.start();
	button.doClick();
    }
}
