/*
 * Lets the dispatching injector build a SketchListFragment subcomponent. It binds the
 * subcomponent's factory into the injector map under SketchListFragment.class.
 */
package asd.esa.sketch;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Adds a factory binding that hooks the sketch list fragment to the dagger injector
 */
@dagger.Module(
    subcomponents = SketchModule_BindSketchListFragment.SketchListFragmentSubcomponent.class
)
public abstract class SketchModule_BindSketchListFragment
{
    private SketchModule_BindSketchListFragment(){}

    /**
     * Binds adapts the concrete subcomponent factory to the wildcard AndroidInjector.Factory type
     * that the map values use.
     */
    @Binds
    @IntoMap
    @ClassKey(SketchListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SketchListFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent injects exactly one SketchListFragment. Its factory receives the fragment
     * instance and creates the subcomponent.
     */
    @Subcomponent
    public interface SketchListFragmentSubcomponent extends AndroidInjector<SketchListFragment>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SketchListFragment>{}
    }
}
