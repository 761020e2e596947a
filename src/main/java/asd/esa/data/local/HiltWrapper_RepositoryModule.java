package asd.esa.data.local;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Wraps RepositoryModule so the singleton component installs it.
 */
@OriginatingElement(
    topLevelClass = RepositoryModule.class
)
@InstallIn(SingletonComponent.class)
@Module(
    includes = RepositoryModule.class
)
public final class HiltWrapper_RepositoryModule {
}
