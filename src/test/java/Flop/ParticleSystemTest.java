/*
 * Checks ParticleSystem's model, mostly without a user interface. compute builds the given number
 * of particles of the chosen type, with directions inside the projection angle around an axis that
 * the cone angles turn. Every setter drops the computed state and stops playback. update ages the
 * particles, and playback either stops or recycles expired particles. updatePosition moves a
 * particle only while it lives. TestHelpers.particles reads the private pList by reflection.
 */
package Flop;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

import Flop.plugins.Sphere3d;

public class ParticleSystemTest {

    ParticleSystem pSystem = new ParticleSystem();

    @Test
    public void computeBuildsNumberParticlesOfTheTypeWithinTheProjectionAngle() throws Exception {
	pSystem.setType(1);
	pSystem.setNumber(30);
	pSystem.setAlpha(20);
	pSystem.compute();
	assertTrue(pSystem.isComputed());
	Vector particles = TestHelpers.particles(pSystem);
	assertEquals(30, particles.size());
	for (Object o : particles) {
	    Particle p = (Particle) o;
	    assertTrue(p instanceof Sphere3d);
	    assertTrue(p.getLifeTime() <= 50 && p.getSpeed() <= 10);
	    float[] d = p.direction;
	    // The angle from the +Y axis is atan2 of the length across X and Z against Y, so every
	    // direction must fall within the 20-degree angle.
	    double angle = Math.toDegrees(Math.atan2(Math.hypot(d[0], d[2]), d[1]));
	    assertTrue(angle < 20);
	}
	// The preview's arrow turned about X by 90 and then about Y by 90 points along +X.
	pSystem.setAlphaCone(90);
	pSystem.setBetaCone(90);
	pSystem.compute();
	for (Object o : TestHelpers.particles(pSystem)) {
	    float[] d = ((Particle) o).direction;
	    // After the turn, the same test is measured from +X, using the length across Y and Z.
	    assertTrue(Math.toDegrees(Math.atan2(Math.hypot(d[1], d[2]), d[0])) < 20);
	}
    }

    @Test
    public void aProjectionAngleOf0ComputesAndMovesAlongTheAxis() throws Exception {
	pSystem.setAlpha(0);
	pSystem.setNumber(20);
	pSystem.compute();
	assertTrue(pSystem.isComputed());
	pSystem.setPlaying(true);
	// With an angle of 0, every direction lies on the Y axis, so the X and Z positions stay
	// exactly 0.
	for (int i = 0; i < 5; i++) pSystem.update();
	for (Object o : TestHelpers.particles(pSystem)) {
	    Particle p = (Particle) o;
	    assertEquals(0, p.position[0], 0);
	    assertEquals(0, p.position[2], 0);
	}
    }

    @Test
    public void everySettingUncomputesAndStops() {
	Runnable[] setters = {
	    () -> pSystem.setNumber(5), () -> pSystem.setLifeTime(5), () -> pSystem.setSpeed(5),
	    () -> pSystem.setGravity(5), () -> pSystem.setAlpha(5), () -> pSystem.setAlphaCone(5),
	    () -> pSystem.setBetaCone(5), () -> pSystem.setType(1) };
	for (Runnable setter : setters) {
	    pSystem.compute();
	    pSystem.setPlaying(true);
	    setter.run();
	    assertFalse(pSystem.isComputed() || pSystem.isPlaying());
	}
    }

    @Test
    public void withoutRecyclingPlaybackStopsAfterLifetimePlusOneFramesAndStartsOver() {
	pSystem.setLifeTime(5);
	pSystem.setNumber(3);
	pSystem.compute();
	for (int round = 0; round < 2; round++) {
	    pSystem.setPlaying(true);
	    // A lifetime of 5 keeps playback running for six updates and stops it on the seventh. The
	    // second round shows that playing again starts over.
	    for (int frame = 0; frame < 6; frame++) {
		pSystem.update();
		assertTrue(pSystem.isPlaying());
	    }
	    pSystem.update();
	    assertFalse(pSystem.isPlaying());
	}
    }

    @Test
    public void withRecyclingAnExpiredParticleStartsAgain() throws Exception {
	pSystem.setNumber(1);
	pSystem.setLooping(true);
	pSystem.compute();
	Particle p = (Particle) TestHelpers.particles(pSystem).elementAt(0);
	// After lifetime updates the age equals the lifetime; the next update resets the age to 0
	// because looping is on.
	for (int i = 0; i < p.getLifeTime(); i++) pSystem.update();
	assertEquals(p.getLifeTime(), p.getAge());
	pSystem.update();
	assertEquals(0, p.getAge());
    }

    @Test
    public void positionFollowsDirectionAndGravityWhileTheParticleLives() {
	Particle p = new Sphere3d();
	p.direction = new float[] {1, 2, 3};
	p.setLifeTime(3);
	// Moving three times with direction (1, 2, 3) and gravity 2 gives x = 3 and z = 9. Y gains 6
	// from the direction and loses 9 to gravity.
	for (int i = 0; i < 3; i++) p.updatePosition(2, false);
	assertArrayEquals(new float[] {3, 6 - 9, 9}, p.position, 0);
	// A fourth step past the lifetime of 3 leaves the position as it was, while the age still
	// rises to 4.
	p.updatePosition(2, false);
	assertArrayEquals(new float[] {3, -3, 9}, p.position, 0);
	assertEquals(4, p.getAge());
    }
}
