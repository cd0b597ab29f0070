package app.di;

/**
 * Declares no members. A subclass must implement every method of the listed interfaces.
 */
public abstract class ModuleBase implements ck.c_2.d, gk.a_2 {
}
