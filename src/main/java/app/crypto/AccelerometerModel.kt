package app.crypto

class AccelerometerModel(
    private val totalAcceleration: String,
    private val isMoving: String
) {

    /**
     * The current total acceleration force exerted on the device
     */
    fun getTotalAcceleration(): String = totalAcceleration

    /**
     * Whether or not the device is in motion
     */
    fun getIsMoving(): String = isMoving

    override fun equals(other: Any?) = if (other !is AccelerometerModel) false else this.totalAcceleration == other.totalAcceleration && this.isMoving == other.isMoving

    override fun hashCode() = 31 * this.totalAcceleration.hashCode() + this.isMoving.hashCode()

    override fun toString() = "AccelerometerModel(totalAcceleration=$totalAcceleration, isMoving=$isMoving)"
}
