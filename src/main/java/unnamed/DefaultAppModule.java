/*
 * Subclasses AppModule without adding or overriding any member.
 */
package unnamed;

public class DefaultAppModule extends AppModule {
}
