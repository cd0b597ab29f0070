package app.di;

/**
 * Declares no members. SingletonComponent supplies b and a.
 */
public abstract class ServiceComponentBase implements zj.a_2, dk.a_2.a_3, dk.c_2.c_3, gk.a_2 {
}
