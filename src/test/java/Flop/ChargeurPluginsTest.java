package Flop;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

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
	    assertEquals(1, TestHelpers.find(pSystem.getMainFrame(), FlopEditionPanel.class).size());
	    assertEquals(1, TestHelpers.find(pSystem.getMainFrame(), OpenGLFrame.class).size());
	} finally {
	    pSystem.getMainFrame().dispose();
	}
    }

    @Test
    public void reportsAWrongFolderAClassThatIsNoPluginAndAnEmptyResult() {
	Vector particules = new Vector(), names = new Vector();
	PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	System.setOut(new PrintStream(printed));
	try {
	    ChargeurPlugins.chargePlugins("nowhere", "Particle", particules, names);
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
    }
}
