/*
 * Dagger factory that supplies a WizardState by delegating to provideWizardState on a stored
 * WizardModule.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.videocomfort.wizard.WizardState;

@DaggerGenerated
public final class WizardStepFactory implements Provider<WizardState> {
    private final WizardModule moduleHolder;

    public WizardStepFactory(WizardModule moduleHolder) {
        this.moduleHolder = moduleHolder;
    }

    @Override
    public WizardState get() {
        return provideStep(moduleHolder);
    }

    public static WizardStepFactory create(WizardModule moduleHolder) {
        return new WizardStepFactory(moduleHolder);
    }

    public static WizardState provideStep(WizardModule instance) {
        // Dagger's checkNotNullFromProvides throws if the module returns null, so consumers never
        // receive a null WizardState. The module is asked again on every get().
        return Preconditions.checkNotNullFromProvides(instance.provideWizardState());
    }
}
