/*
 * Registers a subcomponent factory for SketchActivity in Dagger's multibound injector map. The
 * dispatching injector can then find and run it when a SketchActivity asks to be injected.
 */
package asd.esa.sketch;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Adds a factory binding that hooks sketch activities to the dagger injector
 */
@dagger.Module(
    subcomponents = SketchModule_BindSketchActivity.SketchActivitySubcomponent.class
)
public abstract class SketchModule_BindSketchActivity
{
    /**
     * The private constructor blocks instances. Dagger only reads the abstract binding
     * declarations.
     */
    private SketchModule_BindSketchActivity(){}

    /**
     * The ClassKey makes SketchActivity.class the map key. A second binding with the same key
     * would make Dagger report a duplicate map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SketchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SketchActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface SketchActivitySubcomponent extends AndroidInjector<SketchActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SketchActivity>{}
    }
}
