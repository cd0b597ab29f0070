package app.di;

/**
 * Declares no members. A subclass must implement every method of the listed interfaces.
 */
public abstract class ViewModelComponentBase implements ApplicationEntryPoint, dk.c_2.a_2, gk.a_2 {
}
