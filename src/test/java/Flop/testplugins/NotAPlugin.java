package Flop.testplugins;

/** Sits in a plug-in folder without being a FlopPlugin. */
public class NotAPlugin {
}
