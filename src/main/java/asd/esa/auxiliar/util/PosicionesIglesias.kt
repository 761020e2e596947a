/*
 * Supplies fixed church data as in-memory lists of text: two methods each build a list of
 * "latitude, longitude" strings, and a third builds a list of church names. Every call makes and
 * fills a new ArrayList from literals, so callers always get their own copy, and no state carries
 * over between calls. The coordinates stay as plain strings, so a caller has to split each one at
 * the comma and parse both halves. Insertion order is the only order the lists have, duplicate
 * entries are kept, and the region notes in the source comments never reach the data.
 */
package asd.esa.auxiliar.util

import android.app.Activity

/**
 * Declared as a Kotlin object, so there is one instance, reached by name rather than by
 * construction. It subclasses Activity, but none of the three methods below use anything inherited
 * from it; each one only builds and returns a local list.
 */
object PosicionesIglesias: Activity() {



    /**
     * Builds the main coordinate list in a fixed order. Its return type is nullable and
     * star-projected, so a caller must deal with null and cast each element to String before it
     * can parse it. The body itself always returns the non-null list it has just filled.
     */
    fun posIglesias():  ArrayList<*>? {

        // The local type is ArrayList<String>, which keeps the add calls below type-checked, but
        // that element type is lost at the call site because of the declared return type.
        val  coordenadas  = ArrayList<String>() //Lat   log

        // Each entry holds latitude first, then a comma and a space, then longitude, in decimal
        // degrees. For this one, splitting at the comma and trimming gives 56.24676 and
        // -120.82955; the minus sign puts the point west of Greenwich.
        coordenadas.add("56.24676, -120.82955")// Fort St. John
        coordenadas.add("52.4751, -113.71756")
        coordenadas.add("49.23708, -123.12178")// Vancouver, BC
        coordenadas.add("49.032, -122.29261")// Abbotsford
        coordenadas.add("45.36256, -75.76772" )// Ottawa
        coordenadas.add("43.75513, -79.48518" )// Toronto
        // Entries with no trailing note belong to the same list as the labelled ones. The city
        // notes are source comments only, so a caller cannot get a place name for a coordinate
        // from this method.
        coordenadas.add("43.90658, -78.82176" )
        coordenadas.add("43.24364, -79.86319" )
        coordenadas.add("43.78314, -79.43734" )// Toronto
        coordenadas.add("43.68405, -79.35557" )// Toronto
        coordenadas.add("42.31005, -71.11025" )// Massachusetts
        coordenadas.add("40.74863, -73.86392" )// Queens, NY
        coordenadas.add("38.97442, -77.01301" )// Washington DC
        // ******
        coordenadas.add("35.74926, -78.72223" )// NC
        coordenadas.add("33.61038, -83.9931" )
        coordenadas.add("33.61159, -84.36405" )
        coordenadas.add("25.76953, -80.20897" )
        coordenadas.add("25.69234, -80.38293 " )
        coordenadas.add("25.75406, -80.35016" )

        // The blank line and the star comments above split the list into groups for readers only.
        // No separator is added to the data, so the returned list runs on without a break.
        coordenadas.add("38.94077, -92.36698" )// Columbia, MO
        coordenadas.add("39.11742, -94.66005" )// Kansas City, KS
        coordenadas.add("37.20069, -93.2467" )// Springfield, MO
        coordenadas.add("36.14941, -95.93368" )// Tulsa, OK
        coordenadas.add("35.6681, -97.4195" )// OKC, OK
        coordenadas.add("33.20957, -96.63038" )
        coordenadas.add("29.70858, -95.48914" )// Houston, TX

        //*******

        coordenadas.add("33.48561, -112.0847" )// Phoenix, AZ
        coordenadas.add("36.16392, -115.13281" )
        coordenadas.add("38.73978, -120.69967" )
        coordenadas.add("37.79156, -122.43316" )
        coordenadas.add("34.04565, -118.28347" )
        coordenadas.add("33.85139, -117.89903" )
        coordenadas.add("33.24193, -117.00799" )
        coordenadas.add("32.80106, -116.92102" )
        // This value has seven decimals among five-decimal neighbours. The number of digits
        // differs from entry to entry, and each string keeps exactly what was written, with no
        // rounding.
        coordenadas.add("42.6281989, -71.3038496" )

        //Mexico
        coordenadas.add("17.805099, -91.536399" )
        // From here the entries follow region comments in the source, but the strings carry no
        // region field. Anything that needs the country has to work it out from the numbers
        // themselves.
        coordenadas.add("32.53472, -117.05325" )// Mexico
        coordenadas.add("32.48893, -117.04218" )// Mexico
        coordenadas.add("29.10248, -110.96074" )// Mexico
        coordenadas.add("28.64834, -106.08158" )// Mexico
        coordenadas.add("27.05573, -109.46568" )// Mexico
        coordenadas.add("27.0009, -109.52831" )// Mexico
        coordenadas.add("26.92287, -101.42451" )// Mexico
        coordenadas.add("25.39233, -101.0138" )// Mexico
        coordenadas.add("25.38994, -100.98692" )// Mexico
        coordenadas.add("25.42009, -100.97691" )// Mexico
        coordenadas.add("25.42087, -101.00053" )// Mexico
        coordenadas.add("25.54318, -100.94627" )// Mexico
        coordenadas.add("25.53326, -100.21489" )// Mexico
        coordenadas.add("25.76967, -100.37457" )// Mexico
        coordenadas.add("25.75018, -100.29395" )// Mexico
        coordenadas.add("25.72957, -100.18668" )// Mexico
        coordenadas.add("25.69975, -100.33597" )
        coordenadas.add("25.6718, -100.32824" )
        coordenadas.add("25.66228, -100.29576" )
        coordenadas.add("25.66685, -100.25644" )
        coordenadas.add("25.6903, -100.28037" )
        coordenadas.add("25.19114, -99.84925" )// Mexico
        coordenadas.add("20.64226, -103.34992" )// Mexico
        coordenadas.add("20.65349, -103.36836" )// Mexico
        coordenadas.add("20.67125, -103.35667" )// Mexico
        coordenadas.add("20.70098, -103.33846" )// Mexico
        coordenadas.add("20.69805, -103.33237" )// Mexico
        coordenadas.add("20.68564, -103.29607" )// Mexico
        coordenadas.add("20.7073, -103.31029" )// Mexico
        coordenadas.add("20.70622, -103.31251" )// Mexico
        coordenadas.add("19.33538, -99.28123" )// Mexico
        coordenadas.add("19.28651, -99.1288" )// Mexico
        coordenadas.add("19.36625, -99.14614" )
        coordenadas.add("19.40166, -99.17736" )
        coordenadas.add("19.38853, -99.15529" )
        coordenadas.add("19.41949, -99.01803" )
        coordenadas.add("19.43937, -99.15674" )
        coordenadas.add("19.45102, -99.18307" )
        coordenadas.add("19.46988, -99.16291" )
        coordenadas.add("20.57445, -97.34313" )// Mexico
        coordenadas.add("20.54867, -97.44334" )// Mexico
        coordenadas.add("20.50281, -97.42338" )
        coordenadas.add("19.20919, -96.17513" )// Mexico
        coordenadas.add("19.18508, -96.17292" )// Mexico
        coordenadas.add("19.19342, -96.15258" )// Mexico
        coordenadas.add("19.19231, -96.13055" )// Mexico
        coordenadas.add("19.16555, -96.14381" )
        coordenadas.add("18.3268, -95.40258" )// Mexico
        coordenadas.add("17.09383, -96.74717" )// Mexico
        coordenadas.add("18.25428, -93.22048" )// Mexico
        coordenadas.add("17.9948, -92.93363" )// Mexico
        coordenadas.add("17.75161, -93.38232" )// Mexico
        coordenadas.add("17.50622, -93.12168" )// Mexico
        coordenadas.add("16.7459, -93.20146" )// Mexico
        coordenadas.add("16.74512, -93.12675" )// Mexico
        coordenadas.add("16.75379, -93.12228" )// Mexico
        coordenadas.add("16.76582, -93.10986" )// Mexico
        coordenadas.add("16.76936, -93.08224" )// Mexico
        coordenadas.add("16.74107, -93.09011" )// Mexico
        coordenadas.add("16.7432, -93.07858" )// Mexico
        coordenadas.add("15.24959, -92.2251" )// Mexico
        coordenadas.add("14.90102, -92.26816" )// Mexico
        coordenadas.add("20.9685, -89.62896" )// Mexico
        coordenadas.add("20.98878, -89.60659" )// Mexico
        coordenadas.add("18.110012, -95.884491" )// Mexico
        // Points continue after the last Mexico-labelled line with no new region comment. They are
        // still returned in source order, right after the entry above.
        coordenadas.add("14.5056, -90.60121" )
        coordenadas.add("14.6388, -90.51965" )
        coordenadas.add("14.09034, -87.19192" )



        //Panama
        coordenadas.add("8.99617, -79.5178" )
        // Every entry in a group is added on its own; nothing checks how close two points are, so
        // near neighbours such as these two stay as separate items.
        coordenadas.add("8.98998, -79.50396" )
        coordenadas.add("9.00659, -79.49361" )
        coordenadas.add("9.01337, -79.50266" )
        coordenadas.add("9.0207, -79.49329" )
        coordenadas.add("9.06464, -79.48826" )
        coordenadas.add("9.07831, -79.36017" )


        //Colombia
        coordenadas.add("10.39194, -75.4755" )
        coordenadas.add("7.12301, -73.11538" )// Colombia
        coordenadas.add("7.11069, -73.11388" )// Colombia
        coordenadas.add("7.06206, -73.0883" )// Colombia
        coordenadas.add("6.2461, -75.5657" )// Medellin,
        coordenadas.add("6.24192, -75.60823" )// Medellin,
        coordenadas.add("5.07378, -75.49796" )// Manizales, Caldas
        coordenadas.add("4.74025, -74.10288" )// Cundinamarca,
        coordenadas.add("4.67406, -74.06533" )//  Cundinamarca,
        coordenadas.add("4.58864, -74.09752" )//  Cundinamarca,
        coordenadas.add("3.42353, -76.54447" )// Colombia
        //Venezuela
        coordenadas.add("10.49162, -66.92445" )// Caracas,
        // A region comment only marks where a group starts in the source. An entry under a heading
        // is not checked against it, and the list has no heading boundaries.
        coordenadas.add("4.57841, -61.11897" )
        //Brasil
        coordenadas.add("-3.12156, -60.02376" )// Manaus,
        //Peru
        coordenadas.add("-6.47282, -76.39614" )// Peru
        // A negative latitude marks a point south of the equator. Parsing "-8.10893" keeps the
        // sign and gives -8.10893, so code that assumes northern-hemisphere values would put this
        // point in the wrong place.
        coordenadas.add("-8.10893, -79.0126" )// Peru
        coordenadas.add("-11.95327, -77.04221" )// Peru
        coordenadas.add("-12.01929, -77.08139" )// Peru
        coordenadas.add("-12.08122, -77.05859" )// Peru
        coordenadas.add("-12.08511, -77.01037" )// Peru
        coordenadas.add("-12.11214, -77.03652" )// Peru
        //Bolivia
        coordenadas.add("-16.53684, -68.07577" )// La Paz,
        coordenadas.add("-16.51209, -68.1246" )// La Paz,
        //Brasil
        coordenadas.add("-15.32812, -49.11359" )
        coordenadas.add("-17.76718, -50.91473" )
        coordenadas.add("-20.27253, -50.53879" )
        coordenadas.add("-23.42475, -51.94136" )
        // The order here follows the source comments, not any sort by latitude. Latitude runs from
        // -15.32812 down to -27.39229 across this block, so a caller that needs sorted or
        // nearest-first points must sort them itself.
        coordenadas.add("-25.30122, -57.61372" )
        coordenadas.add("-27.39229, -55.91264" )
        //Chile
        coordenadas.add("-27.36959, -70.32697" )// Copiapo,
        coordenadas.add("-33.68375, -71.21544" )
        coordenadas.add("-33.41031, -70.57264" )
        coordenadas.add("-33.46987, -70.69467" )
        coordenadas.add("-35.43151, -71.65862" )
        coordenadas.add("-36.82783, -73.05638" )
        //Argentina
        coordenadas.add("-31.38916, -64.18496" )// Cordoba,
        coordenadas.add("-34.54225, -58.52105" )
        coordenadas.add("-34.53442, -58.50398" )
        coordenadas.add("-34.56305, -58.49164" )
        coordenadas.add("-34.61209, -58.38222" )// CABA
        coordenadas.add("-34.7932, -58.32661" )
        // Six-decimal values sit next to five-decimal ones. Both parse the same way; only the
        // number of digits differs.
        coordenadas.add("-32.406617, -63.241131" )
        coordenadas.add("-32.429161, -63.248176" )
        //Cuba
        coordenadas.add("22.40722, -79.96712" )
        //Republica Dominicana
        coordenadas.add("18.47571, -69.93656" )
        //Puerto Rico
        coordenadas.add("18.16615, -67.14929" )

        //*******************************************************
        //las Palmas
        coordenadas.add("28.50218, -13.87007" )
        //Asturias
        coordenadas.add("43.53701, -5.65581" )
        coordenadas.add("43.36932, -5.8549" )
        //Lugo
        coordenadas.add("43.65968, -7.36035" )
        //La Coru\u00f1a
        coordenadas.add("43.35511, -8.41092" )
        coordenadas.add("42.88684, -8.54149" )
        coordenadas.add("42.21777, -8.73819" )
       //Castilla y Leon
        coordenadas.add("40.65156, -4.69811" )
        //Madrid
        coordenadas.add("40.44339, -3.70059" )
        //Madrid
        coordenadas.add("40.39634, -3.7938" )
        //Madrid
        coordenadas.add("40.38954, -3.7518" )
        //Madrid
        coordenadas.add("40.38458, -3.66753" )

        //*Catalunya
        coordenadas.add("42.26174, 2.96251" )
        // From here longitudes are positive, east of Greenwich: "41.97246, 2.82257" parses to
        // 41.97246 and 2.82257. A parser has to accept both signs and must not expect a leading
        // minus on the second number.
        coordenadas.add("41.97246, 2.82257" )
        //Barcelona
        coordenadas.add("41.59758, 2.28795" )
        //Barcelona
        coordenadas.add("41.45089, 2.24948" )
        //Barcelona
        coordenadas.add("41.42532, 2.17356" )
        //Barcelona
        coordenadas.add("41.41297, 2.18534" )
        //Barcelona
        coordenadas.add("41.38618, 2.15321" )
        //Lleida
        coordenadas.add("41.61731, 0.6187" )
        //Tarragona
        coordenadas.add("41.12224, 1.09468" )

        // These last points come after the labelled groups with no region comment. They are still
        // part of the result and are returned in this order, after the Tarragona entry.
        coordenadas.add("36.69756, -4.45323" )
        coordenadas.add("39.72092, 2.90125" )
        coordenadas.add("37.38741, -5.97501" )
        coordenadas.add("37.35398, -6.06068" )

		// Returns the list just filled. Nothing else keeps a reference to it, so a caller may
		// change it without affecting later calls, which each build a new one.
		return coordenadas
    }

    /**
     * Builds a second, separate coordinate list in the same "lat, lon" text form, most of it with
     * more decimals than posIglesias. It does not read from or add to the other list, and it has
     * the same nullable, star-projected return type, so callers cast each element in the same way.
     */
    fun  posIglesiasNorte():  ArrayList<*>? {

        // A new list is made on every call, as in posIglesias. Only add is called on it before it
        // is returned.
        var  coordenadas  = ArrayList<String>() //Lat   log


        // Mexico
        coordenadas.add("32.66880035, -115.4059982")
        // Values here carry up to eight decimals and are kept as written. For example,
        // "32.49029922" parses to that full value rather than a rounded one.
        coordenadas.add("32.49029922, -117.0479965")
        coordenadas.add("32.52080154, -116.8529968")
        coordenadas.add("32.50180054, -117.0709991")
        coordenadas.add("32.468085, -116.9096466")
        coordenadas.add("32.64210129, -115.4260025")
        coordenadas.add("32.56999969, -114.9950027")
        coordenadas.add("31.77409935, -116.5739975")
        coordenadas.add("32.447519, -114.744412")
        coordenadas.add("32.50551224, -116.9087372")
        coordenadas.add("32.62971497, -115.508934")

        // Blank lines between runs of entries only group the source visually. The list is one flat
        // sequence in call order.
        coordenadas.add("32.46657562, -116.9666138")
        coordenadas.add("32.34616089, -117.0102386")
        coordenadas.add("32.52457047, -116.9093246")
        coordenadas.add("32.53430176, -117.1080017")
        coordenadas.add("31.72657967, -116.5701828")
        coordenadas.add("32.52225113, -117.1001663")
        coordenadas.add("32.6298577, -114.8683363")
        coordenadas.add("31.8968481, -116.5659489")
        coordenadas.add("31.066504, -116.2094253")
        coordenadas.add("32.5619289, -116.5936255")
        coordenadas.add("32.6039465, -115.4172397")
        coordenadas.add("31.8495678, -116.6026744")


        // The trailing notes such as "Nayarit" and "Mexico" are source comments only; the stored
        // string is just the two numbers.
        coordenadas.add("21.5003807, -104.9141591")// Nayarit
        coordenadas.add("20.7035536, -102.343657")//Mexico
        coordenadas.add("20.6794185, -103.4459473")//Mexico

        coordenadas.add("20.637386, -105.2309629")
        coordenadas.add("19.5504533, -104.4848971")
        coordenadas.add("20.6160315, -103.4514189")
        coordenadas.add("20.6304501, -103.3761911")
        coordenadas.add("21.9521477, -105.1419716")
        coordenadas.add("21.5358779, -104.8747149")
        coordenadas.add("20.7465256, -103.354467")


        coordenadas.add("32.4709697, -116.9646814")
        coordenadas.add("32.4813973, -117.0748716")
        coordenadas.add ("32.4967313, -116.8181364")
        coordenadas.add("32.4753282, -117.0669002")
        coordenadas.add("31.8742843, -116.5665613")
        coordenadas.add("32.5420596, -116.8929807")

        coordenadas.add("32.2476497, -115.2560203")
        coordenadas.add("32.395145, -115.141187")
        coordenadas.add("32.5155317, -114.9357464")
        coordenadas.add("32.5930357, -115.3765734")
        coordenadas.add("32.5603844, -115.3533171")
        coordenadas.add("32.3977589, -115.0788099")
        coordenadas.add("30.7733665, -116.0089535")
        coordenadas.add("32.435894, -114.796578")
        coordenadas.add("32.5535254, -116.4291568")
        coordenadas.add("32.4670731, -116.8759916")
        coordenadas.add("32.501403, -116.307198")
        coordenadas.add("32.503376, -116.846628")
        coordenadas.add("32.6309529, -115.5684807")
        coordenadas.add("30.0602261, -115.7306239")
        coordenadas.add("32.488436, -117.025285")
        coordenadas.add("31.9037085, -116.7020463")
        // Points far from their neighbours can appear in the middle of a run. Nothing groups the
        // list by area, so callers cannot rely on neighbouring indexes being close together on the
        // map.
        coordenadas.add("27.3308284, -99.6013212")
        coordenadas.add("32.5271233, -116.8321045")
        coordenadas.add("31.8763049, -116.6216524")
        coordenadas.add("32.5496168, -115.1483549")
        coordenadas.add("32.6065203, -115.0307994")
        coordenadas.add("31.9013494, -116.6029905")
        coordenadas.add("32.4841651, -116.8614204")
        coordenadas.add("32.552666, -116.890861")
        coordenadas.add("32.5904662, -115.5186634")
        coordenadas.add("32.5969154, -115.5185779")
        coordenadas.add("31.6912595, -114.4971387")
        coordenadas.add("26.0108481, -111.34806")
        coordenadas.add("32.2868964, -115.1232649")



        coordenadas.add("19.2328963, -103.6943468")
        coordenadas.add("19.2088317, -103.8048142")
        coordenadas.add("20.6965432, -103.331928")
        coordenadas.add("20.3941656, -103.2210069")
        coordenadas.add("19.24725, -103.7384058")
        coordenadas.add("20.7018167, -103.3212282")
        coordenadas.add("21.4999022, -104.9135486")
        coordenadas.add("20.6978064, -103.3399641")

        coordenadas.add("32.4922262, -116.917716")
        coordenadas.add("31.5779122, -115.9823059")
        coordenadas.add("32.612735, -115.444997")
        coordenadas.add("31.8939593, -116.5787621")
        coordenadas.add("32.482683, -117.006222")
        coordenadas.add("32.664098, -115.4268549")
        // Some entries have only three decimals. A change of 0.001 degree of latitude is about 111
        // m, so these points are much coarser than the seven- and eight-decimal ones around them.
        coordenadas.add("25.033, -111.68")
        coordenadas.add("25.034, -111.65")
        coordenadas.add("27.971, -114.036")
        coordenadas.add("25.259, -111.77")
        coordenadas.add("24.142, -110.322")
        coordenadas.add("24.144, -110.294")
        coordenadas.add("24.095, -110.342")
        coordenadas.add("24.108, -110.446")
        coordenadas.add("22.893, -109.926")

        coordenadas.add("22.946, -109.925")

        //Tijuana
        coordenadas.add("32.4431853, -117.0111792")

        coordenadas.add("32.541437, -117.013738")
        coordenadas.add("23.076, -109.745")
        coordenadas.add("23.102, -109.73")

        coordenadas.add("32.5030353, -116.9784049")
        coordenadas.add("32.4749158, -116.8419459")
        coordenadas.add("32.523337, -117.002362")


        coordenadas.add("32.67804, -114.7801824")
        coordenadas.add("32.5493345, -116.8915095")
        coordenadas.add("32.6070179, -115.030042")
        coordenadas.add("32.623513, -115.4190161")
        // The text is identical to the entry above. ArrayList keeps both, so code that iterates or
        // takes size counts this point twice.
        coordenadas.add("32.623513, -115.4190161")
        coordenadas.add("30.6211968, -115.9694531")
        coordenadas.add("32.612192, -115.3975317")
        coordenadas.add("32.4819078, -117.0091936")

        coordenadas.add("21.4580368, -104.9011882")
        coordenadas.add("21.2595461, -102.3366663")

        coordenadas.add("20.7536104, -105.3278722")
        coordenadas.add("21.4721452, -104.8605087")

        coordenadas.add("31.8835965, -116.6301622")

        coordenadas.add("32.53498, -116.975944")
        coordenadas.add("32.4619531, -114.7419763")
        coordenadas.add("32.399629, -117.0611636")
        coordenadas.add("32.4613807, -116.8910564")

        // Torre\u00f3n
        coordenadas.add("25.5380367, -103.4483556")
        coordenadas.add("31.7154068, -116.569804")
        coordenadas.add("32.5113099, -117.0786564")

        coordenadas.add("31.8535487, -116.5654331")
        coordenadas.add("32.6321244, -114.8566921")
        coordenadas.add("20.7121639, -105.2819072")

        coordenadas.add("32.5589173, -116.6253852")
        coordenadas.add("32.521528, -116.9267111")
        coordenadas.add("32.4615826, -116.8929501")
        coordenadas.add("32.5469117, -116.8798351")
        coordenadas.add("32.4792735, -116.787779")
        coordenadas.add("31.9101116, -116.2709092")
        coordenadas.add("32.5320829, -116.9776896")

        //Zacatecas
        coordenadas.add("22.7612198, -102.5834328")
        // This repeats the string added two lines above, just under the Zacatecas comment. Both
        // copies are returned at their own indexes.
        coordenadas.add("32.5320829, -116.9776896")
        coordenadas.add("23.1759012, -102.8744555")
        coordenadas.add("23.8312606, -103.081356")
        coordenadas.add("25.5313582, -103.2327923")

        coordenadas.add("25.5671592, -103.4918575")
        coordenadas.add("25.5535871, -103.4004905")


        coordenadas.add("24.0226402, -104.6742683")
        coordenadas.add("24.2683876, -103.0381685")
        coordenadas.add("23.3244313, -103.0138376")
        coordenadas.add("24.5486042, -103.9637613")

        coordenadas.add("24.4743296, -103.9988462")
        coordenadas.add("23.3656278, -103.0721562")
        coordenadas.add("23.3190309, -103.14194")
        coordenadas.add("23.3297799, -102.6105425")
        coordenadas.add("23.8224129, -103.0357391")
        coordenadas.add("23.8156965, -103.3434106")
        coordenadas.add("25.7945054, -103.1821125")

        coordenadas.add("25.3031431, -103.2546152")
        coordenadas.add("25.939683, -103.417041")

        coordenadas.add("22.3011328, -103.5584593")
        coordenadas.add("22.3172882, -103.7346442")
        coordenadas.add("23.994788, -103.0222279")
        coordenadas.add("23.8477129, -103.009901")
//Tampico
        coordenadas.add("22.4057606, -97.9293058")
        coordenadas.add("22.3875579, -97.9449949")
        coordenadas.add("22.4410025, -98.0165779")

        coordenadas.add("20.7048516, -103.3227505")
        coordenadas.add("20.3186756, -102.9504075")
        coordenadas.add("20.003421, -105.4980709")
        coordenadas.add("22.8325463, -98.4184799")


        coordenadas.add("22.3728723, -97.8732563")

        coordenadas.add("19.6108672, -104.4487932")
        coordenadas.add("19.765297, -104.3723957")
        coordenadas.add("22.4251563, -97.9246566")

        coordenadas.add("19.7258093, -104.6059803")
        coordenadas.add("22.4817315, -99.8533589")
        coordenadas.add("23.0054573, -99.701015")
        coordenadas.add("19.8074296, -104.204764")
        coordenadas.add("20.1937815, -103.5264518")

        coordenadas.add("22.3995945, -99.6020058")
        coordenadas.add("19.7510684, -103.17836")
        coordenadas.add("20.2209816, -103.5620327")

        coordenadas.add("18.7091585, -103.6585326")
        coordenadas.add("22.651254, -99.9696447")
        coordenadas.add("22.658854, -100.1058665")
        coordenadas.add("22.5643486, -100.2209934")


        coordenadas.add("22.5215912, -99.3237031")

        coordenadas.add("20.697797, -103.3328635")
        coordenadas.add("22.5816359, -99.5868916")
        coordenadas.add("22.5501164, -99.0862917")
        coordenadas.add("25.704737, -100.368835")
        // This longitude has many more digits than its neighbours. It is stored as is, and parsing
        // gives a value of about -99.8479834.
        coordenadas.add("25.2078177, -99.84798339999998")
        coordenadas.add("25.191207, -99.849289")

        coordenadas.add("17.177103, -92.909017")

        coordenadas.add("20.574174, -100.386477")

        // The last coordinate added before the return. Its latitude near 6 is far from most
        // entries in this list, which again shows that the list has no regional bounds.
        coordenadas.add("6.235701, -75.608288")

        // Returns the new list. As with posIglesias, it is never null here, and a caller may
        // change it without affecting later calls.
        return coordenadas
    }
	
	/**
	 * Builds a list of church names as display text in insertion order. Nothing in this method
	 * links a name to a coordinate. If a caller pairs this list with one of the coordinate lists
	 * by index, the order of additions in both methods has to be kept in step whenever either one
	 * is edited.
	 */
	fun NamesIglesiasUMN():  ArrayList<*>? {

        // A fresh list of strings on every call. The declared return type again drops the String
        // element type, so callers cast each element.
        var  nombresUMN  = ArrayList<String>()


        // Names mix upper case, title case, abbreviations and trailing periods. They are returned
        // exactly as written, so any search, match or sort has to handle case and punctuation
        // itself.
        nombresUMN .add("Alianza")
        nombresUMN .add("LA OBRERA")

        nombresUMN.add("ALTIPLANO")
        nombresUMN.add("ARTESANAL")
        nombresUMN.add("AZTECA")
        nombresUMN.add("BENITO JUAREZ")
        nombresUMN.add("BENITO JUAREZ, MORELOS")
        nombresUMN.add("BUENA VISTA")
        nombresUMN.add("BUENOS AIRES, SLRC")
        nombresUMN.add("BUENOS AIRES, P\u00C0PILA")
        nombresUMN.add("CALLE 11")
        nombresUMN.add("CA\u00D1ON DEL SAINZ")
        nombresUMN.add("CATALINA DEL MAR")
        // "CENTENARIO" is added again later in this method. Both copies stay in the list, so a
        // lookup by name that expects one match finds two indexes.
        nombresUMN.add("CENTENARIO")
        nombresUMN.add("CENTRAL K")
        nombresUMN.add("CHAPULTEPEC")
        nombresUMN.add("CINCO DE MAYO, COLINAS DE TIJUANA")
        nombresUMN.add("CINCO DE MAYO, MORELOS")
        nombresUMN.add("COLONIA 89")
        nombresUMN.add("COLONET")
        nombresUMN.add("COLOSIO, TECATE")
        nombresUMN.add("CARRANZA")
        nombresUMN.add("COSTA AZUL")

        nombresUMN.add("COLEGIO NUEVA GALICIA")
        nombresUMN.add("IGLESIA ARANDAS JALISCO")
        nombresUMN.add("HOSPITAL CD. GRANJA")
        nombresUMN.add("CASA PUERTO VALLARTA")
        nombresUMN.add("TECOMATES JALISCO")
        nombresUMN.add("LA HACIENDITA, ZAPOPAN")
        nombresUMN.add("POLANCO, GUADALAJARA, JAL.")
        nombresUMN.add("ESTACION RUIZ, NAYARIT.")
        nombresUMN.add("DEL VALLE, TEPIC, NAY.")
        nombresUMN.add("CANTERA, GUADALAJARA, JAL.")
        nombresUMN.add("CUAHUTEMOC")
        nombresUMN.add("CUMBRES")
        nombresUMN.add("DELICIAS")
        nombresUMN.add("DIECIOCHO DE MARZO")
        nombresUMN.add("DIECISIETE DE ABRIL")
        nombresUMN.add("DIEZ DE MAYO")
        nombresUMN.add("EJIDO DURANGO")
        nombresUMN.add("EJ. GUERRERO")
        nombresUMN.add("EJ. MORELOS")
        nombresUMN.add("EJIDO MONTERREY")
        nombresUMN.add("EJIDO PUEBLA")
        nombresUMN.add("EJIDO VERACRUZ")
        nombresUMN.add("EJIDO ZAPATA")
        nombresUMN.add("EL BOSQUE")
        nombresUMN.add("ENCINAL, TECATE")
        nombresUMN.add("EL FLORIDO")
        nombresUMN.add("EL HONGO")
        nombresUMN.add("MIRADOR")
        nombresUMN.add("EL REFUGIO")
        nombresUMN.add("EL ROSARIO")
        nombresUMN.add("EL RUBI")
        nombresUMN.add("EL SAUZAL")
        nombresUMN.add("COLOSIO, REVOLUCI\u00D2N")
        nombresUMN.add("ENCINAL, P\u00C0PILA")
        nombresUMN.add("ENSENADA 14")
        nombresUMN.add("EJIDO QUERETARO")
        nombresUMN.add("EJIDO L\u00C0ZARO C\u00C0RDENAS, LA MESA")
        nombresUMN.add("FLORES MAGON")
        nombresUMN.add("FRANCISCO VILLA")
        nombresUMN.add("FRONTERA")
        nombresUMN.add("FUNDADORES")
        nombresUMN.add("GIRASOLES")
        nombresUMN.add("GOLFO DE SANTA CLARA")
        // "Loreto" is added a second time further down. Duplicates are not removed, so the list
        // size counts both.
        nombresUMN.add("Loreto")
        nombresUMN.add("GUADALUPE VICTORIA")
        nombresUMN.add("NUEVO PARAISO, COLIMA")
        nombresUMN.add("COQUIMATLAN, COLIMA.")
        nombresUMN.add("COTOPAXI, GUADALAJARA.")
        nombresUMN.add("CAMPAMENTO OCCIDENTE")
        nombresUMN.add("CASA COLIMA, COLONIA PLACETAS.")
        nombresUMN.add("TULA")
        nombresUMN.add("NUEVA GALICIA (BONN), TEPIC, NAYARIT.")
        nombresUMN.add("DIEGO RIVERA")

        nombresUMN.add("GUAYCURA")
        nombresUMN.add("H\u00C8ROES DE INDEPENDENCIA")
        nombresUMN.add("HIDALGO")
        nombresUMN.add("INDECO")
        nombresUMN.add("INTERNACIONAL")
        nombresUMN.add("JAZMINEZ")
        nombresUMN.add("MAGISTERIAL")
        nombresUMN.add("CENTRAL CONSTITUCION")
        nombresUMN.add("CENTRAL GUERRERO NEGRO")
        nombresUMN.add("INSURGENTES")
        nombresUMN.add("CENTRAL LA PAZ")

        // "LOS OLIVOS" also appears again a few dozen lines below, and each copy takes its own
        // position in the list.
        nombresUMN.add("LOS OLIVOS")
        nombresUMN.add("MEZQUITITO")
        nombresUMN.add("CENTENARIO")
        nombresUMN.add("MATAMOROS")
        nombresUMN.add("GASTELUM")
        nombresUMN.add("LA GLORIA")
        nombresUMN.add("LIBERTAD")
        nombresUMN.add("CHAMIZAL")
        nombresUMN.add("VISTA HERMOSA")
        nombresUMN.add("LA MESA")
        nombresUMN.add("LA MORITA")
        nombresUMN.add("LA POSTAL")
        nombresUMN.add("LADRILLERA")
        nombresUMN.add("LAS TORRES")
        nombresUMN.add("L\u00C0ZARO C\u00C0RDENA, MORELOS")
        nombresUMN.add("L\u00C0ZARO C\u00C0RDENAS, BENITO JU\u00C0REZ")
        nombresUMN.add("L\u00C0ZARO C\u00C0RDENAS, CENTRAL K")
        nombresUMN.add("LEANDRO VALLE, SAN QUINT\u00CCN")
        nombresUMN.add("LEANDRO VALLE")
        nombresUMN.add("LEANDRO VALLE, ROSARITO")




        nombresUMN.add("NUEVO PROGRESO, XALISCO, NAY.")
        nombresUMN.add("SAN JUAN DE LOS LAGOS, JALISCO.")
        nombresUMN.add("BUCERIAS, NAYARIT.")
        nombresUMN.add("TECNOLOGICO, TEPIC , NAY.")
        nombresUMN.add("LOMA LINDA")
        nombresUMN.add("LOMAS TAURINAS")
        nombresUMN.add("LUIS B. S\u00C0NCHEZ")
        nombresUMN.add("LOMAS DE ROSARITO")
        nombresUMN.add("LOS OLIVOS")
        //Central Torreon
        nombresUMN.add("Central Torreon")
        nombresUMN.add("MANEADERO")
        nombresUMN.add("MIRAMAR")
        nombresUMN.add("MORELOS, COSTA AZUL")
        nombresUMN.add("MORELOS, CD. MORELOS")
        nombresUMN.add("MEZCALITOS, NAYARIT.")

        nombresUMN.add("MORELOS, TECATE")
        nombresUMN.add("MURUA")
        nombresUMN.add("MARANATHA")
        nombresUMN.add("NIDO DE LAS \u00C0GUILAS")
        nombresUMN.add("OJO DE AGUA")
        nombresUMN.add("OJOS NEGROS")
        nombresUMN.add("OTAY")
        nombresUMN.add("Central Zacatecas")
        nombresUMN.add("OTAY ESTACIONAMIENTO")
        nombresUMN.add("Central Fresnillo")
        nombresUMN.add("Tierra Blanca")
        // This differs only in letter case from "MATAMOROS" added earlier. An exact comparison
        // treats them as different names; a case-insensitive one treats them as equal.
        nombresUMN.add("Matamoros")
        nombresUMN.add("Santa Rosa")
        nombresUMN.add("Aviaci\u00F2n")
        nombresUMN.add("Central Durango")
        nombresUMN.add("Apaseo")
        nombresUMN.add("Morelos")
        nombresUMN.add("Luis Moya (Alfa y Omega)")
        nombresUMN.add("Allende")
        nombresUMN.add("6 de Enero")
        nombresUMN.add("El Ahijadero")
        nombresUMN.add("El Mezquite")
        nombresUMN.add("Central Rio Grande")
        nombresUMN.add("Progreso Constitucion")
        nombresUMN.add("1 de Mayo")
        nombresUMN.add("Laguna Seca")
        nombresUMN.add("Horizonte")
        nombresUMN.add("Monte Escobedo")
        nombresUMN.add("Nostic")
        nombresUMN.add("Nieves")
        nombresUMN.add("Loreto")
        nombresUMN.add("Altamira Oriente")
        nombresUMN.add("Altamira Centro")
        nombresUMN.add("Estaci\u00F3n Colonias")
        nombresUMN.add("PASEO BOHEMIO # 76")
        nombresUMN.add("SAN PEDRO ITZICAN")
        nombresUMN.add("TOMATLAN,JAL.")
        nombresUMN.add("Gonz\u00E0lez")
        nombresUMN.add("Adelitas")
        nombresUMN.add("CASIMIRO CASTILLO")
        nombresUMN.add("AUTLAN")
        nombresUMN.add("L\u00F2pez Mateos")
        nombresUMN.add("VILLA PURIFICACION")
        nombresUMN.add("Palomas")
        nombresUMN.add("Ciudad Tula")
        nombresUMN.add("EL GRULLO")
        nombresUMN.add("EL CRUCERO")
        nombresUMN.add("Cd. del Ma\u00ECz")
        nombresUMN.add("CONTLA")


        nombresUMN.add("ZACOALCO DE TORRES")
        nombresUMN.add("LA LOMA (MICHOACAN)")

        //Guadalcazar
        nombresUMN.add("El Custodio ")
        // This name and the ones on either side end with a space inside the quotes. An exact match
        // against the same name without the space fails unless both sides are trimmed first.
        nombresUMN.add("La Hincada ")
        nombresUMN.add("San Jos\u00E8 Guadalcazar")
        nombresUMN.add("El Naranjo ")
        //Asociacion de Occidente
        nombresUMN.add("ASOCIACION DE OCCIDENTE")

        nombresUMN.add("El Olivo")
        nombresUMN.add("Antiguo Morelos")
        nombresUMN.add("Cumbres Monterrey")
        nombresUMN.add("Los Sabinos")

        // The order matters here in the same way as above: appending at the end leaves earlier
        // indexes unchanged, but inserting in the middle shifts every later name.
        nombresUMN.add("Iglesia Central Universitaria UM")
        nombresUMN.add("Iglesia Universitaria ULV")
        nombresUMN.add("Iglesia Adventista de Atenco")
        nombresUMN.add("El EDEN")



		
		// Returns the list just filled. Like the coordinate methods, each call builds a new copy,
		// so changes a caller makes are not seen by later calls.
		return nombresUMN
	}
}
