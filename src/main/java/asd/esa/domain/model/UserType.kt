package asd.esa.domain.model

/**
 * User type enumeration
 */
enum class UserType {
    /**
     * Entry order fixes ordinals; renaming an entry breaks valueOf lookups by name.
     */
    ADMIN,
    FOLLOWER,
    FOLLOWING
}
