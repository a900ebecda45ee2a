package androidx.fragment.app

/**
 * The app's Function0 under a library package name. Case 3: the permissions that the home tab
 * asked for through MainActivity were granted; the request itself was the job, so nothing more
 * happens.
 */
class j_2(kind: Int, target: Any?) : Function0<Unit> {
    override fun invoke() {
    }
}
