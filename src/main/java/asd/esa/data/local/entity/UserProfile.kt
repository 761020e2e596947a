package asd.esa.data.local.entity

/**
 * Entidad para el perfil del usuario
 */
data class UserProfile(
    val userId: Long = 1L,
    
    // Información básica
    val displayName: String = "",
    val email: String = "",
    val profileImageUrl: String = "",
    val bio: String = "",
    val location: String = "",
    val birthDate: Long = 0L, // timestamp
    val gender: String = "",
    val phoneNumber: String = "",
    val socialMediaLinks: String = "", // Enlaces a redes sociales
    val website: String = "",
    val occupation: String = "",
    
    // Información espiritual y de fe
    val interests: List<String> = emptyList(), // Intereses generales
    val favoriteBooks: List<String> = emptyList(), // Libros favoritos
    val favoriteBibleVerses: List<String> = emptyList(), // Versículos bíblicos favoritos
    val favoriteMusic: List<String> = emptyList(), // Música favorita
    val favoriteMovies: List<String> = emptyList(), // Películas favoritas
    val favoriteQuotes: List<String> = emptyList(), // Frases favoritas
    val favoriteActivities: List<String> = emptyList(), // Actividades favoritas
    val favoriteScriptures: List<String> = emptyList(), // Escrituras favoritas
    
    // Información de iglesia/ministerio
    val churchAffiliation: String = "", // Afiliación a iglesia
    val memberId: String = "", // ID de miembro de iglesia
    val ministryInvolvement: List<String> = emptyList(), // Involucramiento en ministerios
    val churchLocation: String = "", // Ubicación de la iglesia
    val clubMemberships: List<String> = emptyList(), // Membresías a clubes
    val joinDate: Long = System.currentTimeMillis(), // Fecha de unión
    val lastActiveDate: Long = System.currentTimeMillis(), // Último día activo
    
    // Configuración y preferencias
    val preferredLanguage: String = "es",
    val notificationsEnabled: Boolean = true,
    val dailyReminderTime: String = "08:00", // HH:mm
    val weeklyGoalLessons: Int = 7,
    val weeklyGoalPrayMinutes: Int = 30,
    
    // Estado y progreso
    val favoriteVerses: List<String> = emptyList(), // Versículos favoritos
    val completedAchievements: List<String> = emptyList(),
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val totalStudyTimeMinutes: Long = 0L,
    val level: Int = 1,
    val experiencePoints: Long = 0L,
    
    // Suscripción y configuración
    val hasActiveSubscription: Boolean = false,
    val subscriptionType: String = "",
    val deviceId: String = "", // ID del dispositivo
    val googleAccountId: String = "", // ID de cuenta de Google
    val backupEnabled: Boolean = true,
    val lastBackupTime: Long = 0L,
    
    // Timestamps
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val lastIam: Long = System.currentTimeMillis() // Último acceso
)
