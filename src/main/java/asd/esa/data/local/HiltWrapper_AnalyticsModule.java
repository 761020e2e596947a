package asd.esa.data.local;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Wraps AnalyticsModule so the singleton component installs it.
 */
@OriginatingElement(
    topLevelClass = AnalyticsModule.class
)
@InstallIn(SingletonComponent.class)
@Module(
    includes = AnalyticsModule.class
)
public final class HiltWrapper_AnalyticsModule {
}
