function getFromAndroid(s) {
    var a = s.split(","), i, e;
    e = document.getElementsByClassName("co");
    for (i = 0; i < e.length; i++) e[i].textContent = a[0];
    e = document.getElementsByClassName("app");
    for (i = 0; i < e.length; i++) e[i].textContent = a[1];
}
