/*
 * Checks plug-in loading in two ways: directly through ChargeurPlugins.chargePlugins, which fills
 * a vector of plug-ins and a vector of their names from a named folder, and through building a
 * FlopFrame, which loads the plug-ins and opens the editor window. The cases cover the names and
 * their order, a folder that does not exist, a folder holding a class that is not a plug-in, a
 * type that no plug-in has, and a class path containing a space.
 */
package Flop;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.Test;

public class ChargeurPluginsTest {

    @Test
    public void startLoadsThePluginsInNameOrderAndOpensTheEditor() {
	ParticleSystem pSystem = new ParticleSystem();
	new FlopFrame(pSystem);
	try {
	    assertEquals(Arrays.asList("Point3d", "Sphere3d"),
			 Collections.list(pSystem.getNamePluginsElements()));
	    assertEquals("Flop : JavaGL Particle Editor", pSystem.getMainFrame().getTitle());
	    assertEquals(JFrame.EXIT_ON_CLOSE, pSystem.getMainFrame().getDefaultCloseOperation());
	    assertEquals(1, TestHelpers.find(pSystem.getMainFrame(), FlopEditionPanel.class).size());
	    assertEquals(1, TestHelpers.find(pSystem.getMainFrame(), OpenGLFrame.class).size());
	} finally {
	    // Disposing in finally keeps a failed assertion from leaving the window open for later
	    // tests.
	    pSystem.getMainFrame().dispose();
	}
    }

    @Test
    public void reportsAWrongFolderAClassThatIsNoPluginAndAnEmptyResult() {
	Vector particules = new Vector(), names = new Vector();
	PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	// The loader reports problems by printing rather than by throwing, so the test captures
	// System.out and restores it in finally.
	System.setOut(new PrintStream(printed));
	try {
	    ChargeurPlugins.chargePlugins("nowhere", "Particle", particules, names);
	    // This folder holds only NotAPlugin, so the call should print both the not-a-plugin
	    // message and the no-plugin message, and add nothing.
	    ChargeurPlugins.chargePlugins("testplugins", "Particle", particules, names);
	} finally {
	    System.setOut(out);
	}
	assertTrue(particules.isEmpty() && names.isEmpty());
	assertTrue(printed.toString().contains("Le repertoire de plugins specifie n'est pas correct"));
	assertTrue(printed.toString().contains("Flop.testplugins.NotAPlugin n'est pas un Plugin"));
	assertTrue(printed.toString().contains("Aucun Plugin"));
    }

    @Test
    public void keepsOnlyThePluginsOfTheAskedType() {
	Vector particules = new Vector(), names = new Vector();
	ChargeurPlugins.chargePlugins("plugins", "Smoke", particules, names);
	assertTrue(particules.isEmpty() && names.isEmpty());
	// A distinct String object with the same text makes the test fail if the type were matched by
	// identity instead of by content.
	ChargeurPlugins.chargePlugins("plugins", new String("Particle"), particules, names);
	assertEquals(Arrays.asList("Point3d", "Sphere3d"), names);
    }

    @Test
    public void findsThePluginsUnderAPathWithASpace() throws Exception {
	Path classes = Paths.get(ChargeurPlugins.class.getProtectionDomain().getCodeSource().getLocation().toURI());
	Path folder = Files.createTempDirectory("flop");
	folder.toFile().deleteOnExit();
	// The link named "with space" leads to the compiled classes, so they are reached through a
	// path that contains a space.
	Path link = Files.createSymbolicLink(folder.resolve("with space"), classes);
	link.toFile().deleteOnExit();
	Vector particules = new Vector(), names = new Vector();
	// A null parent makes this loader read ChargeurPlugins afresh from the linked path instead of
	// reusing the test's copy. Because that copy is a different class, it can only be called by
	// reflection.
	try (URLClassLoader loader = new URLClassLoader(new URL[] {link.toUri().toURL()}, null)) {
	    loader.loadClass("Flop.ChargeurPlugins")
		.getMethod("chargePlugins", String.class, String.class, Vector.class, Vector.class)
		.invoke(null, "plugins", "Particle", particules, names);
	}
	assertEquals(Arrays.asList("Point3d", "Sphere3d"), names);
    }
}
