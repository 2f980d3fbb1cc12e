/*
 * TutorComponent holding one Repository. The constructor rejects null through a Kotlin null check,
 * so repository is never null.
 */
package app.tutor;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder implements TutorComponent {

    public final Repository repository;

    public RepositoryHolder(Repository repository) {

        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }

        this.repository = repository;
    }
}
