/*
 * Puts the add-camera wizard's step fragments into dagger-android's injector map. Ten are bound by
 * class key to factories of the subcomponents listed in @Module. Fourteen get subcomponents
 * generated by @ContributesAndroidInjector under @FragmentScope. AndroidInjection would find no
 * factory for a step that appears in neither group.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ru.quadenex.videocomfort.di.scope.FragmentScope
import ru.quadenex.videocomfort.wizard.AlreadyExistsFragment
import ru.quadenex.videocomfort.wizard.CameraNoAccessFragment
import ru.quadenex.videocomfort.wizard.CheckRtspFragment
import ru.quadenex.videocomfort.wizard.InitialResetFragment
import ru.quadenex.videocomfort.wizard.InitialStartFragment
import ru.quadenex.videocomfort.wizard.ChooseCameraFragment
import ru.quadenex.videocomfort.wizard.ChooseNetworkInterfaceFragment
import ru.quadenex.videocomfort.wizard.QRCodeFragment
import ru.quadenex.videocomfort.wizard.QRCodePrepareFragment
import ru.quadenex.videocomfort.wizard.RegistrationFragment
import ru.quadenex.videocomfort.wizard.RegistrationRtspFragment
import ru.quadenex.videocomfort.wizard.ResetFragment
import ru.quadenex.videocomfort.wizard.SearchByQRCodeFragment
import ru.quadenex.videocomfort.wizard.SearchBySerialNumberFragment
import ru.quadenex.videocomfort.wizard.SerialNumberErrorFragment
import ru.quadenex.videocomfort.wizard.SerialNumberFragment
import ru.quadenex.videocomfort.wizard.SerialNumberPrepareFragment
import ru.quadenex.videocomfort.wizard.StartFragment
import ru.quadenex.videocomfort.wizard.StartRtspFragment
import ru.quadenex.videocomfort.wizard.WiFiCameraSaidFragment
import ru.quadenex.videocomfort.wizard.WiFiErrorFragment
import ru.quadenex.videocomfort.wizard.WiFiFragment
import ru.quadenex.videocomfort.wizard.WiFiPrepareFragment
import ru.quadenex.videocomfort.wizard.WizardFragment

/**
 * The add-camera wizard's steps in the dagger-android injector map: their own subcomponents for
 * the steps that have one, @ContributesAndroidInjector for the others (every concrete step is
 * injected by its own class).
 */
@Module(
    subcomponents = [
        AlreadyExistsSubcomponent::class,
        ChooseNetworkInterfaceSubcomponent::class,
        QRCodeFragmentSubcomponent::class,
        QRCodePrepareFragmentSubcomponent::class,
        SerialNumberErrorFragmentSubcomponent::class,
        StartRtspFragmentSubcomponent::class,
        StartSubcomponent::class,
        WiFiCameraSaidSubcomponent::class,
        WiFiErrorSubcomponent::class,
        WizardFragmentSubcomponent::class
    ]
)
/**
 * The class is abstract because Dagger supplies the bindings; the module holds no state.
 */
abstract class WizardScreensModule {
    /**
     * Every factory is bound as AndroidInjector.Factory<*> so the map has one value type. The
     * factory types are named differently per subcomponent, but each must implement
     * AndroidInjector.Factory for the binding to compile.
     */
    @Binds @IntoMap @ClassKey(AlreadyExistsFragment::class)
    abstract fun alreadyExists(f: AlreadyExistsSubcomponent.AlreadyExistsSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(ChooseNetworkInterfaceFragment::class)
    abstract fun chooseNetworkInterface(f: ChooseNetworkInterfaceSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * QRCodeFragment's subcomponent exposes a Builder, and that Builder still serves as its
     * injector factory.
     */
    @Binds @IntoMap @ClassKey(QRCodeFragment::class)
    abstract fun qrCode(f: QRCodeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(QRCodePrepareFragment::class)
    abstract fun qrCodePrepare(f: QRCodePrepareFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(SerialNumberErrorFragment::class)
    abstract fun serialNumberError(f: SerialNumberErrorFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * StartRtspFragment is wired the same way, through its subcomponent's Builder.
     */
    @Binds @IntoMap @ClassKey(StartRtspFragment::class)
    abstract fun startRtsp(f: StartRtspFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(StartFragment::class)
    abstract fun start(f: StartSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(WiFiCameraSaidFragment::class)
    abstract fun wiFiCameraSaid(f: WiFiCameraSaidSubcomponent.WiFiCameraSaidSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(WiFiErrorFragment::class)
    abstract fun wiFiError(f: WiFiErrorSubcomponent.WiFiErrorSubcomponentFactory): AndroidInjector.Factory<*>

    /**
     * WizardFragment is keyed here too, so its injection also goes through its own subcomponent's
     * factory.
     */
    @Binds @IntoMap @ClassKey(WizardFragment::class)
    abstract fun wizard(f: WizardFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @FragmentScope @ContributesAndroidInjector abstract fun cameraNoAccess(): CameraNoAccessFragment
    @FragmentScope @ContributesAndroidInjector abstract fun checkRtsp(): CheckRtspFragment
    @FragmentScope @ContributesAndroidInjector abstract fun chooseCamera(): ChooseCameraFragment
    @FragmentScope @ContributesAndroidInjector abstract fun registration(): RegistrationFragment
    @FragmentScope @ContributesAndroidInjector abstract fun registrationRtsp(): RegistrationRtspFragment
    /**
     * ResetFragment and InitialResetFragment need separate entries because the map key is the
     * exact class and never a supertype.
     */
    @FragmentScope @ContributesAndroidInjector abstract fun reset(): ResetFragment
    @FragmentScope @ContributesAndroidInjector abstract fun initialReset(): InitialResetFragment
    /**
     * The same holds for InitialStartFragment next to StartFragment, which is bound above through
     * its own subcomponent.
     */
    @FragmentScope @ContributesAndroidInjector abstract fun initialStart(): InitialStartFragment
    @FragmentScope @ContributesAndroidInjector abstract fun searchByQrCode(): SearchByQRCodeFragment
    @FragmentScope @ContributesAndroidInjector abstract fun searchBySerialNumber(): SearchBySerialNumberFragment
    @FragmentScope @ContributesAndroidInjector abstract fun serialNumber(): SerialNumberFragment
    @FragmentScope @ContributesAndroidInjector abstract fun serialNumberPrepare(): SerialNumberPrepareFragment
    /**
     * The Wi-Fi steps are split the same way: WiFiFragment and WiFiPrepareFragment are generated
     * here, while WiFiErrorFragment and WiFiCameraSaidFragment use the declared subcomponents.
     */
    @FragmentScope @ContributesAndroidInjector abstract fun wiFi(): WiFiFragment
    @FragmentScope @ContributesAndroidInjector abstract fun wiFiPrepare(): WiFiPrepareFragment
}
