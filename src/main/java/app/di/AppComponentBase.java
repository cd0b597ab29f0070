package app.di;

/**
 * Declares no members of its own. ViewModelComponent supplies inject, a, c and d.
 */
public abstract class AppComponentBase implements ActivityInjector, ck.a_2, ck.e, gk.a_2 {
}
