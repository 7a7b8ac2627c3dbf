{"reciters":[
{"id":"1","name":"مشاري العفاسي","rewaya":"حفص عن عاصم","count":"2","server":"http://127.0.0.1:8765/reciters/1","suras":"1,113"},
{"id":"2","name":"عبد الباسط عبد الصمد","rewaya":"حفص عن عاصم","count":"2","server":"http://127.0.0.1:8765/reciters/2","suras":"1,112"},
{"id":"3","name":"محمود خليل الحصري","rewaya":"ورش عن نافع","count":"3","server":"http://127.0.0.1:8765/reciters/3","suras":"1,113,114"}
]}
