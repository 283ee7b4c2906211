package apistats

/**
 * What a device-data scanner answers for one data identifier: a collected value, or one of the
 * states saying why there is none (no provider, not applicable, unsupported, permission denied,
 * an SDK exception, a message).
 */
interface DatumResult
