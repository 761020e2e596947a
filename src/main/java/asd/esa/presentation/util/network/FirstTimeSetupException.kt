package asd.esa.presentation.util.network

// First-time internet requirement
class FirstTimeSetupException : Exception(
    "Internet connection required for initial app setup. Please connect to WiFi or enable mobile data to download lessons."
)
