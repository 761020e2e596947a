package asd.esa.auxiliar.models.retrofit

/**
 * One career of the careers JSON: its name and description.
 */
class CareerService(val name: String, val desc: String) {

    class ListCareer(val careerList: List<CareerService>?)
}
