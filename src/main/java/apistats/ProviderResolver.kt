package apistats

/**
 * Asked by a scanner before it collects its value: a non-null answer (a state saying why there is
 * no value) stands in for the collected one.
 */
fun interface ProviderResolver {
    suspend fun resolve(): DatumResult?
}
