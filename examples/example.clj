;; lansarix example: run with the README's example command.
(import '(lansarix.model Model)
        '(clj_http.core.proxy$org.apache.http.client.methods HttpEntityEnclosingRequestBaseClosure0)
        '(com.sun.net.httpserver HttpServer HttpHandler)
        '(java.net InetSocketAddress URI)
        '(org.apache.http.entity StringEntity)
        '(org.apache.http.impl.client HttpClients)
        '(org.apache.http.util EntityUtils))

;; A local HTTP peer that answers with the method and body it received.
(def server (HttpServer/create (InetSocketAddress. "127.0.0.1" 0) 0))
(.createContext server "/" (reify HttpHandler
                             (handle [_ exchange]
                               (let [answer (.getBytes (str (.getRequestMethod exchange) " "
                                                            (slurp (.getRequestBody exchange))) "UTF-8")]
                                 (.sendResponseHeaders exchange 200 (count answer))
                                 (.write (.getResponseBody exchange) answer)
                                 (.close exchange)))))
(.start server)

(let [request (doto (HttpEntityEnclosingRequestBaseClosure0.)
                (init-proxy {"getMethod" (fn [_] "PATCH")})
                (.setURI (URI. (str "http://127.0.0.1:" (.getPort (.getAddress server)) "/notes")))
                (.setEntity (StringEntity. "hello from lansarix")))]
  (with-open [client (HttpClients/createDefault)
              response (.execute client request)]
    (println "request:" (str (.getRequestLine request)))
    (println "answer: " (EntityUtils/toString (.getEntity response)))))
(.stop server 0)

;; A model with a string and an integer field, and two records in it.
(let [model (.create (Model. "model") {:name "Reading Note"})]
  (println "model:  " model)
  (doseq [[field type] [["Title" "string"] ["Pages" "integer"]]]
    (println "field:  " (.create (Model. "field") {:name field :type type :model_id (:id model)}))))
(let [notes (Model. "Reading Note")]
  (println "slug:   " (.slug notes))
  (println "record: " (.create notes {:title "Dune" :pages 412}))
  (println "record: " (.create notes {:title "Emma" :pages 474})))
(try
  (Model. "Shopping List")
  (catch IllegalArgumentException e
    (println "error:  " (.getMessage e))))
