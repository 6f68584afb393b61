package unnamed

//Converting milliseconds to days.
fun millisToDays(milliseconds: Long): Long {
    // One day is 86,400,000 ms. Division truncates, so 172,799,999 gives 1.
    return milliseconds / 86400000
}
