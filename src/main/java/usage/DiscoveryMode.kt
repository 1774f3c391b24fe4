package usage

/**
 * Which side of discovery a profile attribute set serves, sent as the attributes-config "Usage"
 * query code: Self for the member's own profile, Seek for what they look for.
 */
enum class DiscoveryMode(val value: Int) {
    Self(0),
    Seek(1),
}
